/*
 * Maps ebook file formats to a text name and a numeric code.
 */
package com.torberio.scoop.domain.model.meta

enum class MetaFileType(val type: String, val typeInt : Int){
   PDF("pdf", 1),
   EPUB("epub", 2);

   companion object {
      /**
       * Both lookups default to PDF when nothing matches, and the Int version does the same for a
       * null code.
       */
      fun getType(type: String): MetaFileType {
         return MetaFileType.entries.find { it.type == type } ?: PDF
      }
      fun getType(type: Int?) : MetaFileType{
         return MetaFileType.entries.find { it.typeInt == type } ?: PDF
      }
   }
}
