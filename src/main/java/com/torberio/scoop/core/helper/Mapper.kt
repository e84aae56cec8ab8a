/*
 * Contract for turning a data-layer model into a domain model.
 */
package com.torberio.scoop.core.helper

interface Mapper<DataModel, DomainModel> {
 fun mapToDomainModel(dataModel: DataModel): DomainModel
}
