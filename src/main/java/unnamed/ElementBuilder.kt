package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import java.util.HashSet

class ElementBuilder(internal val name: String) {


    var annotations: List<Annotation> = emptyList()
    internal val elementNames = mutableListOf<String>()
    internal val elementNamesSet: HashSet<String> = HashSet()
    internal val elementDescriptors = mutableListOf<SerialDescriptor>()
    internal val elementAnnotations = mutableListOf<List<Annotation>>()
    internal val elementOptionality = mutableListOf<Boolean>()

    /**
     * Adds an element to the descriptor
     *
     * @param elementName a name of the element
     * @param descriptor  [SerialDescriptor] of the element
     * @param annotations list of the element's annotations
     */
    public fun element(
        elementName: String,
        descriptor: SerialDescriptor,
        annotations: List<Annotation> = emptyList(),
        isOptional: Boolean = false
    ) {
        // HashSet.add returns false for a repeated name, so a duplicate throws
        // IllegalArgumentException before any list changes.
        require(elementNamesSet.add(elementName)) { "Element with name '$elementName' is already registered in $name" }
        // The four lists grow together, so index i in each describes the same element.
        elementNames += elementName
        elementDescriptors += descriptor
        elementAnnotations += annotations
        elementOptionality += isOptional
    }
}
