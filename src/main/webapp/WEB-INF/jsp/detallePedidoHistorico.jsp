<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:include page="detallePedido.jsp">
	<jsp:param name="volver" value="Historico.html" />
</jsp:include>
