<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="pedido" value="${objetoJSP.pedido}" />
<html>
<head><title>Tienda - Recibir pedido</title></head>
<body>
	<h1>Recibir pedido ${pedido.idPedido}</h1>
	<p>Descripción: <c:out value="${pedido.descripcion}" /></p>
	<p>Estado: <c:out value="${pedido.estado}" /></p>
	<form method="post" action="SaveRecPedido.html">
		<input type="hidden" name="idPedido" value="${pedido.idPedido}" />
		<input type="hidden" name="numLineas" value="${fn:length(objetoJSP.listaLineas)}" />
		<table border="1">
			<tr><th>Producto</th><th>Pedida</th><th>Recibida</th><th>Devuelta</th></tr>
			<c:forEach var="linea" items="${objetoJSP.listaLineas}" varStatus="estado">
				<tr>
					<td><input type="hidden" name="idLinea_${estado.count}" value="${linea.idLinea}" />
						<c:out value="${objetoJSP.mapProductos[linea.idProducto]}" /></td>
					<td>${linea.cantidadPedida}</td>
					<td><input type="text" size="5" name="recibida_${estado.count}" value="${linea.cantidadRecibida}" /></td>
					<td><input type="text" size="5" name="devuelta_${estado.count}" value="${linea.cantidadDevuelta}" /></td>
				</tr>
			</c:forEach>
		</table>
		<p><input type="submit" value="Guardar recepción" /></p>
	</form>
	<p><a href="PedidosPendientes.html">Volver a pedidos pendientes</a></p>
</body>
</html>
