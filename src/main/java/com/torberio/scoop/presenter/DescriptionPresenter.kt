/*
 * Declares how a presenter turns one Detail into display text, with one String-returning method
 * for each description field, such as authors, page count, language and publisher.
 */
package com.torberio.scoop.presenter

import com.torberio.scoop.data.remote.model.detail.Detail

interface DescriptionPresenter {
    fun getAuthorsLabel(detail: Detail): String
    fun getDescription(detail: Detail): String
    fun getAuthors(detail: Detail): String
    fun getPageCount(detail: Detail): String
    fun getCountries(detail: Detail): String
    fun getLanguage(detail: Detail): String
    fun getPublisher(detail: Detail): String
}
