package com.telnetro.readingsystem.base

import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/** Fails the parse of [typeName] for its missing property [propertyName]. */
internal fun failIfPropertyIsMissing(propertyName: String, typeName: String): Nothing =
    throwIOFailure("JsonParser: Property missing when parsing $typeName: '$propertyName'")

/** Fails the parse because [actual] is not the object that [expectedType] needs. */
internal fun failIfWrongType(expectedType: String, actual: JsonNode?): Nothing =
    throwIOFailure("JsonParser: Expected an object when parsing $expectedType. Actual: $actual")
