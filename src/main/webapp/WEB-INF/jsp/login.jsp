<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Tienda - Acceso</title></head>
<body>
	<h1>Tienda</h1>
	<c:if test="${param.error == 'true'}">
		<p>Usuario o contraseña incorrectos.</p>
	</c:if>
	<form method="post" action="<c:url value='/j_spring_security_check' />">
		<p>Usuario: <input type="text" name="j_username" /></p>
		<p>Contraseña: <input type="password" name="j_password" /></p>
		<p><input type="submit" value="Entrar" /></p>
	</form>
</body>
</html>
