/*
 * Lists three kinds of content: magazine, newspaper and book.
 */
package com.torberio.scoop.data.utils.enums.content

enum class ContentType {
    MAGAZINE, NEWSPAPER, BOOK
}
