/*
 * Retrofit interface that POSTs a PIN-protected status update to the status endpoint and suspends
 * until the response arrives.
 */
package app.api

import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel
import nl.ralvalix.cargofloorapp.data.network.ApiResponse
import nl.ralvalix.cargofloorapp.data.network.PinProtectedRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("status")
    suspend fun sendStatus(@Body request: PinProtectedRequest<StatusUpdateModel>): ApiResponse<Any>
}
