-- Esquema de la tienda: mariadb -uroot < src/main/resources/tienda1.sql
-- Se puede cargar de nuevo: borra y crea las tablas.
CREATE DATABASE IF NOT EXISTS tienda1 CHARACTER SET utf8mb4;
USE tienda1;

DROP TABLE IF EXISTS linea, pedido, producto;

CREATE TABLE producto (
	idProducto BIGINT NOT NULL PRIMARY KEY,
	descripcion VARCHAR(255)
) ENGINE=InnoDB;

CREATE TABLE pedido (
	idPedido BIGINT NOT NULL PRIMARY KEY,
	descripcion VARCHAR(255),
	fechaPedido DATETIME NOT NULL,
	estado VARCHAR(20) NOT NULL,
	fechaExpedicion DATETIME NULL,
	fechaRecepcion DATETIME NULL,
	enviadoAlmacen BIGINT NOT NULL,
	enviadaRecepcion BIGINT NULL
) ENGINE=InnoDB;

CREATE TABLE linea (
	idLinea BIGINT NOT NULL PRIMARY KEY,
	idPedido BIGINT NOT NULL,
	idProducto BIGINT NOT NULL,
	cantidadPedida BIGINT NOT NULL,
	cantidadRecibida BIGINT NOT NULL,
	cantidadDevuelta BIGINT NOT NULL,
	FOREIGN KEY (idPedido) REFERENCES pedido (idPedido),
	FOREIGN KEY (idProducto) REFERENCES producto (idProducto)
) ENGINE=InnoDB;
