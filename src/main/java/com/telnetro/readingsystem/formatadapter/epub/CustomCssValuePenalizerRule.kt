/*
 * Describes one penalty rule: a penalty amount, the CSS properties it targets, and an optional
 * numeric condition and list of literal values. The class converts the rule to and from JSON.
 * Serialization leaves out the optional fields when they are null, and parsing treats them as
 * absent when they are missing. A missing penalty or properties field, or a condition that is
 * present but malformed, makes parse return null, and the options parser then discards the whole
 * options object.
 */
package com.telnetro.readingsystem.formatadapter.epub

import unnamed.throwIOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * numericValueCondition and values may be null. penalty and properties are required.
 */
data class CustomCssValuePenalizerRule(
    
    val numericValueCondition: CustomCssValuePenalizerNumericCondition? = null,
    val penalty: Int,
    val properties: List<CustomCssValuePenalizerRuleProperties>,
    
    val values: List<String>? = null
) {


    /**
     * Null optional fields are left out entirely, not written as JSON null. The condition gets its
     * own braces here because its serialize method writes only fields.
     */
    fun serialize(generator: JsonGenerator) {
        this.numericValueCondition?.let {
            generator.writeFieldName("numericValueCondition")
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeFieldName("penalty")
        generator.writeNumber(this.penalty)
        generator.writeFieldName("properties")
        generator.writeStartArray()
        for (item in this.properties) {
            // Each property writes itself directly into the array, with no object wrapper added
            // here.
            item.serialize(generator)
            
        }
        generator.writeEndArray()
        this.values?.let {
            generator.writeFieldName("values")
            generator.writeStartArray()
            for (item in it) {
                generator.writeString(item)
            }
            generator.writeEndArray()
        }
    }

    companion object {

        fun parse(node: ObjectNode): CustomCssValuePenalizerRule? {
            
            // An absent condition gives null and the rule is still valid. A condition that is
            // present but not an object, or that fails to parse, makes this rule's parse fail.
            val numericValueCondition = node.get("numericValueCondition")?.let { it ->
                
                
                        
                            (it as? ObjectNode)?.let {
                                it.let {
                                        CustomCssValuePenalizerNumericCondition.parse(it)
                                    } ?: return null
                            } ?: run {
                                throwIOFailure("JsonParser: Expected an object when parsing CustomCssValuePenalizerNumericCondition. Actual: $it")
                                return null
                            }
                    
                
            }
            // asInt truncates, so 3.7 becomes 3, and a value that cannot be converted becomes 0
            // instead of failing.
            val penalty = node.get("penalty")?.let { it ->
                
                
                        
                            
                                
                                it.asInt()
                            
                        
                    
                
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing CustomCssValuePenalizerRule: 'penalty'")
                return null
            }
            // The raw elements go straight to CustomCssValuePenalizerRuleProperties.parse with no
            // object check here. A scalar value such as "properties": 1 passes this check and
            // yields an empty list.
            val properties = (node.get("properties") ?: run {
                throwIOFailure("JsonParser: Property missing when parsing CustomCssValuePenalizerRule: 'properties'")
                return null
            }).let { it ->
                
                
                        
                            it.map { it ->
                                
                                    
                                    
                                
                                
                                        CustomCssValuePenalizerRuleProperties.parse(it)
                                    
                                
                            }
                        
                    
                
            }
            
            // Each element is read with asText, so a number such as 12 is stored as "12". If the
            // key is absent, the field stays null rather than becoming an empty list.
            val values = node.get("values")?.let { it ->
                
                
                        
                            it.map { it ->
                                
                                    
                                    
                                
                                
                                        
                                            
                                                
                                                it.asText()
                                            
                                        
                                    
                                
                            }
                        
                    
                
            }

           



            // An empty properties list is accepted here as it is.
            return CustomCssValuePenalizerRule(
                numericValueCondition = numericValueCondition,
                penalty = penalty,
                properties = properties,
                values = values,
            )
        }

    }
}
