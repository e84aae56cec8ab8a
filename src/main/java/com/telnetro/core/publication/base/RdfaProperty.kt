/*
 * Holds an RDFa property name with an optional namespace, and reads and writes it as JSON fields.
 * parse expects both keys to be present.
 */
package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class RdfaProperty(val name: String, val namespace : String?) {

    /**
     * This writes only the two fields, so the caller opens and closes the surrounding object.
     */
    fun serialize(generator: JsonGenerator)  {
        generator.writeFieldName("name")
        generator.writeString(this.name)

        if (this.namespace != null) {
            generator.writeFieldName("namespace")
            generator.writeString(this.namespace)
        } else {
            // namespace is always written, as null when absent, which keeps it readable by parse.
            generator.writeNullField("namespace")
        }
    }

    companion object {
        fun parse(node: ObjectNode): RdfaProperty? {
            val nameField : JsonNode? = node["name"]
            val name : String
            if (nameField != null) {
                // asText also converts non-text nodes, so a numeric name of 5 becomes "5".
                name = nameField.asText()
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing RdfaProperty: 'name'")
                return null
            }

            val namespaceField : JsonNode? = node["namespace"]
            val namespace : String?
            if (namespaceField != null) {
                if (namespaceField.isNull) {
                    namespace = null
                } else {
                    namespace = namespaceField.asText()
                }
            } else {
                // A missing namespace key is an error, while an explicit JSON null yields a null
                // namespace.
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing RdfaProperty: 'namespace'")
                return null
            }

            return RdfaProperty(name, namespace)
        }
    }
}
