package unnamed;

import com.torberio.scoop.core.helper.Mapper;
import com.torberio.scoop.data.model.MessageResponse;
import com.torberio.scoop.data.model.MetaStatusMessageResponse;
import com.torberio.scoop.domain.model.base.ApiResponse;
import com.torberio.scoop.domain.model.base.DomainResource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Converts API responses into domain resources or data results.
 */
public abstract class ApiResponseMapper {

    /**
     * Maps an ApiResponse to a DomainResource, converting the success data with the given mapper.
     *
     * @param response The API response
     * @param mapper Mapper converting the response data to the domain model
     * @return DomainResource with the mapped data, or the no-data / error resource
     */
    public static final <I, O> DomainResource<O> mapApiResponseToDomain(ApiResponse<I> response, Mapper mapper) {
        if (response instanceof ApiResponse.Success) {
            ApiResponse.Success success = (ApiResponse.Success) response;
            return new DomainResource.Success<>((O) mapper.mapToDomainModel(success.getData()), success.getMetaResponse());
        }
        if (response instanceof ApiResponse.SuccessNoData) {
            return new DomainResource.SuccessNoData(((ApiResponse.SuccessNoData) response).getMessage());
        }
        if (response instanceof ApiResponse.Error) {
            return new DomainResource.Error(((ApiResponse.Error) response).getException());
        }

        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps an ApiResponse to a DomainResource, converting the success data with the given function.
     *
     * @param response The API response
     * @param mapper Function converting the response data to the domain model
     * @return DomainResource with the mapped data, or the no-data / error resource
     */
    public static final <I, O> DomainResource<O> mapApiResponseToDomain(ApiResponse<I> response, Function1 mapper) {
        if (response instanceof ApiResponse.Success) {
            ApiResponse.Success success = (ApiResponse.Success) response;
            return new DomainResource.Success<>((O) mapper.invoke(success.getData()), success.getMetaResponse());
        }
        if (response instanceof ApiResponse.SuccessNoData) {
            return new DomainResource.SuccessNoData(((ApiResponse.SuccessNoData) response).getMessage());
        }
        if (response instanceof ApiResponse.Error) {
            return new DomainResource.Error(((ApiResponse.Error) response).getException());
        }

        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps an ApiResponse to a DataResult; a response without data becomes a failure.
     */
    public static final <I, O> DataResult mapApiResponse(ApiResponse<I> response, Function1 mapper) {
        if (response instanceof ApiResponse.Success) {
            return new DataResult.Success(mapper.invoke(((ApiResponse.Success) response).getData()));
        }
        if (response instanceof ApiResponse.SuccessNoData) {
            return new DataResult.Error(new Exception(((ApiResponse.SuccessNoData) response).getMessage()));
        }
        if (response instanceof ApiResponse.Error) {
            return new DataResult.Error(((ApiResponse.Error) response).getException());
        }

        throw new NoWhenBranchMatchedException();
    }

    public static final DomainResource<String> mapMetaStatusMessage(ApiResponse<MetaStatusMessageResponse> response) {
        if (response instanceof ApiResponse.Success) {
            ApiResponse.Success success = (ApiResponse.Success) response;
            MetaStatusMessageResponse.Meta meta = ((MetaStatusMessageResponse) success.getData()).getMeta();
            String message = meta != null ? meta.getMessage() : null;
            return new DomainResource.Success<>(message != null ? message : "", success.getMetaResponse());
        }
        if (response instanceof ApiResponse.SuccessNoData) {
            return new DomainResource.SuccessNoData(((ApiResponse.SuccessNoData) response).getMessage());
        }
        if (response instanceof ApiResponse.Error) {
            return new DomainResource.Error(((ApiResponse.Error) response).getException());
        }

        throw new NoWhenBranchMatchedException();
    }

    public static final DomainResource<String> mapStatusMessage(ApiResponse<MessageResponse> response) {
        if (response instanceof ApiResponse.Success) {
            MessageResponse body = (MessageResponse) ((ApiResponse.Success) response).getData();
            String message = body.getMessage();
            return new DomainResource.Success<>(message != null ? message : "", null);
        }
        if (response instanceof ApiResponse.SuccessNoData) {
            return new DomainResource.SuccessNoData(((ApiResponse.SuccessNoData) response).getMessage());
        }
        if (response instanceof ApiResponse.Error) {
            return new DomainResource.Error(((ApiResponse.Error) response).getException());
        }

        throw new NoWhenBranchMatchedException();
    }

}
