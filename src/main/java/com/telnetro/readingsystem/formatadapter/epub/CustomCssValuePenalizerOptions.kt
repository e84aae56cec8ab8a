/*
 * Groups the penalizer rules into three lists (fragmentation, orphans and widows) and converts
 * them to and from JSON. Each list is written as an array of objects, one per
 * CustomCssValuePenalizerRule. Because a rule serializes only its fields, this class writes the
 * braces around each rule. Parsing fills in an empty list for any missing key. If any single rule
 * in any list fails to parse, the whole options object is discarded and null is returned.
 */
package com.telnetro.readingsystem.formatadapter.epub

import unnamed.throwIOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * All three lists default to empty, so an options object with no rules is valid.
 */
data class CustomCssValuePenalizerOptions(
    
    val fragmentation: List<CustomCssValuePenalizerRule> = emptyList(),
    val orphans: List<CustomCssValuePenalizerRule> = emptyList(),
    val widows: List<CustomCssValuePenalizerRule> = emptyList()
) {


    /**
     * All three arrays are always written, even when empty, so the output always has the three
     * keys. The caller must have already opened the enclosing object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("fragmentation")
        generator.writeStartArray()
        for (item in this.fragmentation) {
            generator.writeStartObject()
            item.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("orphans")
        generator.writeStartArray()
        for (item in this.orphans) {
            generator.writeStartObject()
            item.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("widows")
        generator.writeStartArray()
        for (item in this.widows) {
            generator.writeStartObject()
            item.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }

    companion object {

        /**
         * Missing keys become empty lists. A non-object element, or a rule that fails to parse,
         * ends the whole parse with null.
         */
        fun parse(node: ObjectNode): CustomCssValuePenalizerOptions? {
            
            // Jackson's JsonNode is iterable. For an array, map visits its elements. For an
            // object, it visits the field values. For a scalar, it visits nothing, so
            // "fragmentation": 5 silently becomes an empty list.
            val fragmentation = node.get("fragmentation")?.let { it ->
                
                
                        
                            it.map { it ->
                                
                                    
                                    
                                
                                
                                        (it as? ObjectNode)?.let {
                                            // This return null leaves parse itself, not just the
                                            // lambda, so one bad rule drops every list parsed so
                                            // far.
                                            it.let {
                                                    CustomCssValuePenalizerRule.parse(it)
                                                } ?: return null
                                        } ?: run {
                                            // Triggered by an element that is not an object, such
                                            // as a string or a number in the array.
                                            throwIOFailure("JsonParser: Expected an object when parsing CustomCssValuePenalizerRule. Actual: $it")
                                            return null
                                        }
                                
                            }
                        
                    
                
            } ?: emptyList()
            // Follows the same rules as fragmentation: a missing key gives an empty list, and a
            // bad element ends the whole parse.
            val orphans = node.get("orphans")?.let { it ->
                
                
                        
                            it.map { it ->
                                
                                    
                                    
                                
                                
                                        (it as? ObjectNode)?.let {
                                            it.let {
                                                    CustomCssValuePenalizerRule.parse(it)
                                                } ?: return null
                                        } ?: run {
                                            throwIOFailure("JsonParser: Expected an object when parsing CustomCssValuePenalizerRule. Actual: $it")
                                            return null
                                        }
                                
                            }
                        
                    
                
            } ?: emptyList()
            // Follows the same rules as the two lists above.
            val widows = node.get("widows")?.let { it ->
                
                
                        
                            it.map { it ->
                                
                                    
                                    
                                
                                
                                        (it as? ObjectNode)?.let {
                                            it.let {
                                                    CustomCssValuePenalizerRule.parse(it)
                                                } ?: return null
                                        } ?: run {
                                            throwIOFailure("JsonParser: Expected an object when parsing CustomCssValuePenalizerRule. Actual: $it")
                                            return null
                                        }
                                
                            }
                        
                    
                
            } ?: emptyList()

           



            // Reached only when every element in all three lists parsed into a rule.
            return CustomCssValuePenalizerOptions(
                fragmentation = fragmentation,
                orphans = orphans,
                widows = widows,
            )
        }

    }
}
