<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html>
<head><title>Tienda - Pedidos pendientes</title></head>
<body>
	<h1>Pedidos pendientes</h1>
	<table border="1">
		<tr><th>Id</th><th>Descripción</th><th>Fecha pedido</th><th>Estado</th><th>Enviado al almacén</th><th></th><th></th></tr>
		<c:forEach var="pedido" items="${objetoJSP}">
			<tr>
				<td>${pedido.idPedido}</td>
				<td><c:out value="${pedido.descripcion}" /></td>
				<td><fmt:formatDate value="${pedido.fechaPedido}" pattern="dd/MM/yyyy HH:mm" /></td>
				<td><c:out value="${pedido.estado}" /></td>
				<td>${pedido.enviadoAlmacen == 1 ? 'Sí' : 'No'}</td>
				<td><a href="DetallePedido.html?idPedido=${pedido.idPedido}">Detalle</a></td>
				<td><a href="RecibirPedido.html?idPedido=${pedido.idPedido}">Recibir</a></td>
			</tr>
		</c:forEach>
	</table>
	<p><a href="admin.html">Volver al menú</a></p>
</body>
</html>
