/*
 * Holds one numeric test (a comparator and a number) that a rule can apply to a CSS value, and
 * moves it to and from JSON. The parse method reads the comparator through the comparator enum's
 * own parser. A parse that returns null means a required field was missing or could not be read.
 * The serialize method writes only the two fields, so the caller must open and close the
 * surrounding object, as CustomCssValuePenalizerRule does.
 */
package com.telnetro.readingsystem.formatadapter.epub

import unnamed.throwIOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class CustomCssValuePenalizerNumericCondition(
    val comparator: CustomCssValuePenalizerNumericConditionComparator,
    val value: Double,
) {


    /**
     * Writes the comparator first and then the value, into an object that the caller has already
     * started.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("comparator")
        this.comparator.serialize(generator)
        generator.writeFieldName("value")
        generator.writeNumber(this.value)
    }

    companion object {

        fun parse(node: ObjectNode): CustomCssValuePenalizerNumericCondition? {
            
            // An unknown comparator string makes the enum parser report its own failure and return
            // null, and that null also falls into the missing-property branch below, so one bad
            // value raises two failures.
            val comparator = node.get("comparator")?.let { it ->
                
                
                        CustomCssValuePenalizerNumericConditionComparator.parse(it)
                    
                
            } ?: run {
                // The return null is reached only if throwIOFailure returns normally.
                throwIOFailure("JsonParser: Property missing when parsing CustomCssValuePenalizerNumericCondition: 'comparator'")
                return null
            }

            // Jackson's asDouble converts numeric text, so "2.5" becomes 2.5, but a value that
            // cannot be converted becomes 0.0 instead of failing.
            val value = node.get("value")?.let { it ->
                
                
                        
                            
                                
                                it.asDouble()
                            
                        
                    
                
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing CustomCssValuePenalizerNumericCondition: 'value'")
                return null
            }

           



            return CustomCssValuePenalizerNumericCondition(
                comparator = comparator,
                value = value,
            )
        }

    }
}
