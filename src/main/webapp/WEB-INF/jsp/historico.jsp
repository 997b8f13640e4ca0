<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html>
<head><title>Tienda - Histórico</title></head>
<body>
	<h1>Histórico de pedidos</h1>
	<form method="get" action="Historico.html">
		<input type="hidden" name="hayBusqueda" value="true" />
		<p>Descripción: <input type="text" name="descripcion" value="<c:out value='${objetoJSP.descripcion}' />" /></p>
		<p>Desde (dd/mm/aaaa): <input type="text" name="fechaDesde" value="<c:out value='${objetoJSP.fechaDesde}' />" />
			Hasta (dd/mm/aaaa): <input type="text" name="fechaHasta" value="<c:out value='${objetoJSP.fechaHasta}' />" /></p>
		<p><input type="submit" value="Buscar" /></p>
	</form>
	<table border="1">
		<tr><th>Id</th><th>Descripción</th><th>Fecha pedido</th><th>Fecha recepción</th><th></th></tr>
		<c:forEach var="pedido" items="${objetoJSP.listaPedidos}">
			<tr>
				<td>${pedido.idPedido}</td>
				<td><c:out value="${pedido.descripcion}" /></td>
				<td><fmt:formatDate value="${pedido.fechaPedido}" pattern="dd/MM/yyyy HH:mm" /></td>
				<td><fmt:formatDate value="${pedido.fechaRecepcion}" pattern="dd/MM/yyyy HH:mm" /></td>
				<td><a href="DetallePedido.html?idPedido=${pedido.idPedido}&amp;esHistorico=true">Detalle</a></td>
			</tr>
		</c:forEach>
	</table>
	<p><a href="admin.html">Volver al menú</a></p>
</body>
</html>
