package com.dorromex.tfc;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

/**
 * Tests on the real MariaDB database, through the root context as web.xml loads it; before each
 * test the shipped schema is loaded again, so every test starts from empty tables.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy(@ContextConfiguration(name = "raiz", locations = "file:src/main/webapp/WEB-INF/applicationContext.xml"))
public abstract class TiendaTestBase {

	@Before
	public void cargaEsquema() throws Exception {
		ejecuta(new String(Files.readAllBytes(Paths.get("src/main/resources/tienda1.sql")), "UTF-8"));
	}

	protected void ejecuta(String sql) throws Exception {
		Properties ajustes = new Properties();
		ajustes.load(getClass().getResourceAsStream("/tienda.properties"));
		// createDatabaseIfNotExist lets the first run create the database. allowMultiQueries lets
		// one execute run the whole script or several statements separated by semicolons.
		Connection conexion = DriverManager.getConnection(ajustes.getProperty("jdbc.url") + "?createDatabaseIfNotExist=true&allowMultiQueries=true",
				ajustes.getProperty("jdbc.user"), ajustes.getProperty("jdbc.password"));
		try {
			conexion.createStatement().execute(sql);
		} finally {
			conexion.close();
		}
	}
}
