/**
 * Binds this package's JAXB-mapped XML elements to the declared service namespace.
 */
@XmlSchema(namespace = "http://service.tfc.tienda")
package com.dorromex.tfc.types;

import javax.xml.bind.annotation.XmlSchema;
