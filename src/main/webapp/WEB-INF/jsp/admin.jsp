<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Tienda - Menú</title></head>
<body>
	<h1>Menú</h1>
	<p>Usuario: <c:out value="<%= com.dorromex.tfc.util.SessionUtil.getUserSession() %>" /></p>
	<ul>
		<li><a href="NewPedido.html">Nuevo pedido</a></li>
		<li><a href="PedidosPendientes.html">Pedidos pendientes</a></li>
		<li><a href="Historico.html">Histórico de pedidos</a></li>
	</ul>
</body>
</html>
