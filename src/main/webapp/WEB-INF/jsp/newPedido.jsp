<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Tienda - Nuevo pedido</title></head>
<body>
	<h1>Nuevo pedido</h1>
	<form method="post" action="SavePedido.html" onsubmit="return preparaLineas(this)">
		<p>Descripción: <input type="text" name="descripcionPedido" /></p>
		<table border="1">
			<tr><th>Producto</th><th>Cantidad</th></tr>
			<c:forEach var="producto" items="${objetoJSP}">
				<tr>
					<td><c:out value="${producto.descripcion}" /></td>
					<td><input type="text" size="5" class="cantidad" data-producto="${producto.idProducto}" /></td>
				</tr>
			</c:forEach>
		</table>
		<input type="hidden" name="numLineas" value="0" />
		<p><input type="submit" value="Guardar pedido" /></p>
	</form>
	<p><a href="admin.html">Volver al menú</a></p>
	<script type="text/javascript">
		// Solo se envían las líneas con cantidad, numeradas desde 1
		function preparaLineas(form) {
			var cantidades = form.querySelectorAll("input.cantidad");
			var numLineas = 0;
			for (var i = 0; i < cantidades.length; i++) {
				if (cantidades[i].value.trim() != "") {
					numLineas++;
					oculto(form, "idProducto_" + numLineas, cantidades[i].getAttribute("data-producto"));
					oculto(form, "cantidadPedida_" + numLineas, cantidades[i].value.trim());
				}
			}
			form.numLineas.value = numLineas;
			return true;
		}
		function oculto(form, nombre, valor) {
			var input = document.createElement("input");
			input.type = "hidden";
			input.name = nombre;
			input.value = valor;
			form.appendChild(input);
		}
	</script>
</body>
</html>
