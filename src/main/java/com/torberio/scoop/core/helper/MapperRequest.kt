/*
 * Reverse contract, turning a domain model back into a data model.
 */
package com.torberio.scoop.core.helper

interface MapperRequest<DomainModel, DataModel> {
 fun mapToDataModel(domainModel: DomainModel): DataModel
}
