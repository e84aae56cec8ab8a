/*
 * Converts one data-layer model into its matching domain model.
 */
package com.torberio.scoop.data.utils.helper

interface DomainMapper <DataModel, DomainModel> {
    fun mapToDomainModel(dataModel: DataModel) : DomainModel
}
