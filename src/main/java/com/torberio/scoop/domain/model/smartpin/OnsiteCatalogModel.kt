/*
 * Groups an onsite catalog's product responses with its categories, each a name and a slug.
 */
package com.torberio.scoop.domain.model.smartpin

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse

data class OnsiteCatalogModel(
    val products: List<DetailProductResponse>,
    val categories: List<Category>
) {
    data class Category(val name: String, val slug: String)
}
