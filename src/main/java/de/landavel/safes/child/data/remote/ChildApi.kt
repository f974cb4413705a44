/*
 * Relative endpoint paths for child, avatar, device, app and battery requests. Fixed paths are
 * constants, and paths that need ids are built by functions that splice ids from the given request
 * or parameter object into the path.
 */
package de.landavel.safes.child.data.remote

import de.landavel.safes.child.data.remote.model.DefaultChildRequest
import de.landavel.safes.child.data.remote.model.DeleteDeviceRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.child.domain.model.DeleteChildParam
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.model.UpdateChildParam

object ChildApi {
    /**
     * The trailing 0/1000 segments are fixed, so every call asks for the same range.
     */
    const val GetChildren = "parent/children/list/0/1000"
    const val GetAvatars = "statics/default-avatars-list"
    const val CreateChild = "parent/children/create"
    const val GetStudents = "parent/integration/get-students"

    fun UpdateChild(updateChildParam: UpdateChildParam) =
            "parent/children/update-one/${updateChildParam.childId}"

    fun DeleteChild(deleteChildParam: DeleteChildParam) =
            "parent/children/delete-one/${deleteChildParam.childId}"

    fun GeneratePairCode(generatePairCodeParam: GeneratePairCodeParam) =
            "parent/children/${generatePairCodeParam.childId}/generate-paircode"

    /**
     * Takes the raw child id rather than a parameter object.
     */
    fun UploadChildAvatar(childId: String) = "parent/children/upload-avatar/$childId"

    fun DeleteDevice(deleteDeviceRequest: DeleteDeviceRequest) =
            "parent/children/devices/${deleteDeviceRequest.childId}/delete-one/${deleteDeviceRequest.deviceId}"

    //Apps
    fun GetChildApplications(defaultChildRequest: DefaultChildRequest) =
            "parent/children/devices/${defaultChildRequest.childId}/get-apps/${defaultChildRequest.deviceId}/0/1000"

    /**
     * Takes the domain DefaultChildParam rather than the remote DefaultChildRequest used by the
     * apps path.
     */
    fun GetChildLastBatteryState(param: DefaultChildParam) =
            "parent/children/devices/${param.childId}/batteries/last-one/${param.deviceId}"

}
