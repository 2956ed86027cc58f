/*
 * Gson token for IdProofDeletedData, returned for "delete_id_proof" actions.
 */
package app.actions.types

import app.client.main.profile.documents.data.IdProofDeletedData
import com.google.gson.reflect.TypeToken

class DeleteIdProofType : TypeToken<IdProofDeletedData?>()
