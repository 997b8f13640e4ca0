<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="pedido" value="${objetoJSP.pedido}" />
<html>
<head><title>Tienda - Detalle del pedido</title></head>
<body>
	<h1>Pedido ${pedido.idPedido}</h1>
	<p>Descripción: <c:out value="${pedido.descripcion}" /></p>
	<p>Estado: <c:out value="${pedido.estado}" /></p>
	<p>Fecha pedido: <fmt:formatDate value="${pedido.fechaPedido}" pattern="dd/MM/yyyy HH:mm" /></p>
	<p>Fecha expedición: <fmt:formatDate value="${pedido.fechaExpedicion}" pattern="dd/MM/yyyy HH:mm" /></p>
	<p>Fecha recepción: <fmt:formatDate value="${pedido.fechaRecepcion}" pattern="dd/MM/yyyy HH:mm" /></p>
	<p>Enviado al almacén: ${pedido.enviadoAlmacen == 1 ? 'Sí' : 'No'}</p>
	<table border="1">
		<tr><th>Producto</th><th>Pedida</th><th>Recibida</th><th>Devuelta</th></tr>
		<c:forEach var="lineaPantalla" items="${objetoJSP.listaLineas}">
			<tr>
				<td><c:out value="${lineaPantalla.nombreProducto}" /></td>
				<td>${lineaPantalla.linea.cantidadPedida}</td>
				<td>${lineaPantalla.linea.cantidadRecibida}</td>
				<td>${lineaPantalla.linea.cantidadDevuelta}</td>
			</tr>
		</c:forEach>
	</table>
	<c:choose>
		<c:when test="${param.volver == 'Historico.html'}"><p><a href="Historico.html">Volver al histórico</a></p></c:when>
		<c:otherwise><p><a href="PedidosPendientes.html">Volver a pedidos pendientes</a></p></c:otherwise>
	</c:choose>
</body>
</html>
