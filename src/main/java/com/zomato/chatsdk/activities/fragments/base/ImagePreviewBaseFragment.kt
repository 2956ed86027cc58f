/*
 * Lets a chat fragment get images from the camera or the gallery, asking for the needed runtime
 * permission first through a custom dialog. openCamera and pickImageFromGallery each check their
 * permission; when it is missing they show the dialog and return, and onRequestPermissionsResult
 * calls the same method again once it is granted. Results come back through onActivityResult,
 * which tells camera and gallery apart by request code and hands the outcome to one of three
 * abstract callbacks. A SharedPreferences flag per permission records a past denial, so the dialog
 * can switch to its "denied before" wording.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import chat.support.analytics.ChatErrorReporter
import app.ui.animation2.ChatMediaUtils
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.File

abstract class ImagePreviewBaseFragment : BaseFragment() {

    /**
     * onActivityResult dispatches on these two codes; the companion fallback picker reuses
     * galleryRequestCode, so its result goes through the same gallery branch.
     */
    val cameraRequestCode = 1034
    val galleryRequestCode = 1046
    /**
     * Matched in onRequestPermissionsResult to decide which action to retry after a grant.
     */
    private val storagePermissionRequestCode = 1
    private val cameraPermissionRequestCode = 2

    /**
     * Holds the camera file name across the permission request, so the grant callback can reopen
     * the camera with it; it is only written when the camera permission is missing.
     */
    private var pendingFileName : String = ""
    /**
     * Because the capture intent is given EXTRA_OUTPUT, the camera writes straight into this file
     * and the result intent carries no image, so onActivityResult reads the path from here.
     */
    private var cameraImageFile: File? = null
    /**
     * Combined with the package name to form the FileProvider authority; getUriForFile throws
     * IllegalArgumentException if no provider is registered under that authority.
     */
    private val fileProviderSuffix = "chatFileProvider"

    /**
     * Launches a full-size capture into a temp file named by fileName, or starts the permission
     * flow and defers the capture until the grant arrives.
     */
    fun openCamera(fileName : String) {

        if (ContextCompat.checkSelfPermission(
                ChatSdk.getApplicationContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // True once a camera denial has been saved in onRequestPermissionsResult, false before
            // any denial or when no context is attached.
            val doNotAskAgainMarshmallowStorage =
                context?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)?.getBoolean(
                    Manifest.permission.CAMERA,
                    false
                ) ?: false

            // The last argument is true only when the flag and the rationale answer differ. First
            // ask: false/false gives false. After one denial: true/true gives false. After a
            // denial where the system no longer shows a rationale: true/false gives true, which
            // selects the "denied before" texts.
            showPermissionDialog(
                Manifest.permission.CAMERA,
                cameraPermissionRequestCode,
                doNotAskAgainMarshmallowStorage != shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
            )

            pendingFileName = fileName

            return
        }

        val activity = getActivity()
        // A null activity fails the first test, so the capture is skipped without a crash.
        if(activity?.isFinishing == false && !activity.isDestroyed) {
            // If no temp file comes back, no intent is built and nothing is launched.
            ChatMediaUtils.getTempImageFile(fileName)?.let { file ->
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(
                        MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            activity,
                            activity.packageName + "." + fileProviderSuffix,
                            file
                        )
                    )
                }
                // When no camera app resolves, nothing starts, but cameraImageFile is still
                // replaced.
                if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                    this@ImagePreviewBaseFragment.startActivityForResult(
                        takePictureIntent,
                        cameraRequestCode
                    )
                }
                cameraImageFile = file
            }
        }
    }

    /**
     * Opens the system gallery for multi-select, or starts the storage permission flow; on a grant
     * it is called again from onRequestPermissionsResult.
     */
    fun pickImageFromGallery() {
        if (ContextCompat.checkSelfPermission(
                ChatSdk.getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val doNotAskAgainMarshmallowStorage =
                context?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)?.getBoolean(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    false
                ) ?: false

            showPermissionDialog(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                storagePermissionRequestCode,
                doNotAskAgainMarshmallowStorage != shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )

            return
        }

        val activity = getActivity()
        if(activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            // With multiple selection allowed, picked items may arrive in clipData instead of
            // data, which onActivityResult reads both.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        // The fallback below is reached both when no app resolves the pick intent and when
        // starting it throws.
        try {
            if (intent.resolveActivity(activity.packageManager) != null) {
                this.startActivityForResult(intent, galleryRequestCode)
                return
            }
        } catch (e: ActivityNotFoundException) {
            ChatErrorReporter.logException(e, false)
        }

        // fallback if the main flow fails
        openGenericImagePicker(this)
    }

    /**
     * Builds the dialog content for the given permission and wires its buttons either to a system
     * permission request or to the app settings page.
     */
    private fun showPermissionDialog(permission: String, requestCode: Int, isMoreThanOneTime: Boolean) {

        val context = context ?: return

        // Any permission other than these two yields null dialog data.
        val permissionDialogData = if (permission == Manifest.permission.CAMERA) {
            PermissionUtils.PermissionDialogData(
                icon = IconData(
                    _code = "E94D",
                    color = ColorData("white", null)
                ),
                permissionMessage = ZTextData.create(
                    14,
                    text = if (isMoreThanOneTime) {
                        context.resources.getString(R.string.permission_camera_not_given_message_is_denied)
                    } else {
                        context.resources.getString(R.string.permission_camera_not_given_message)
                    },
                    colorResId = com.zomato.chatsdk.chatuikit.R.color.sushi_grey_900
                ),
                primaryButton = ButtonData().apply {
                    text = if (isMoreThanOneTime) {
                        context.resources.getString(R.string.permission_dialog_primary_button_is_denied)
                    } else {
                        context.resources.getString(R.string.permission_dialog_primary_button)
                    }
                },
                secondaryButton = ButtonData().apply {
                    text = context.resources.getString(R.string.permission_dialog_secondary_button)
                }
            )
        } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
            PermissionUtils.PermissionDialogData(
                icon = IconData(
                    _code = "E9B4",
                    color = ColorData("white", null)
                ),
                permissionMessage = ZTextData.create(
                    14,
                    text = if (isMoreThanOneTime) {
                        context.resources.getString(R.string.permission_media_not_given_message_is_denied)
                    } else {
                        context.resources.getString(R.string.permission_media_not_given_message)
                    },
                    colorResId = com.zomato.chatsdk.chatuikit.R.color.sushi_grey_900
                ),
                primaryButton = ButtonData().apply {
                    text = if (isMoreThanOneTime) {
                        context.resources.getString(R.string.permission_dialog_primary_button_is_denied)
                    } else {
                        context.resources.getString(R.string.permission_dialog_primary_button)
                    }
                },
                secondaryButton = ButtonData().apply {
                    text = context.resources.getString(R.string.permission_dialog_secondary_button)
                }
            )
        } else {
            null
        }

        PermissionUtils.showPermissionDialog(context, permissionDialogData, isMoreThanOneTime, object : PermissionUtils.PermissionInteraction {
            override fun onSecondaryButtonClick() {
                onPermissionDenied()
            }

            override fun onPrimaryButtonClick(isAppSettingsPageOpen: Boolean) {
                // When the dialog says the settings page should open, the user is sent there and a
                // denial is reported at once, since no result comes back to this fragment from
                // settings.
                if (isAppSettingsPageOpen) {
                    val activity = getActivity()
                    if(activity?.isFinishing == false && !activity.isDestroyed) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                            data = uri
                        }
                        activity.startActivity(intent)
                    }
                    onPermissionDenied()
                } else {
                    // requestPermissions throws IllegalStateException on a fragment that is not
                    // attached, hence the isAdded check first.
                    if(isAdded) {
                        val activity = getActivity()
                        if(activity?.isFinishing == false && !activity.isDestroyed) {
                            requestPermissions(arrayOf(permission), requestCode)
                        }
                    }
                }
            }

        })
    }

    /**
     * @param path Path of the image clicked
     */
    abstract fun onCameraImageCaptured(path: String?)

    /**
     * Receives content URI strings, not file paths, and may get an empty list when the user
     * cancels or nothing could be read.
     */
    abstract fun onImagesPicked(imagePaths: ArrayList<String>)
    /**
     * Called from the dialog's secondary button, after opening settings, and after a denied
     * permission result.
     */
    abstract fun onPermissionDenied()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == cameraRequestCode) {
            var path: String? = null
            if (resultCode == Activity.RESULT_OK) {
                // path stays null on cancel or when no file was recorded, and
                // onCameraImageCaptured is still called with it.
                cameraImageFile?.let { file ->
                    path = file.absolutePath
                }
            } else {
                ChatErrorReporter.logPickerEvent("PICTURE_NOT_TAKEN")
            }

            onCameraImageCaptured(path)
        } else if (requestCode == galleryRequestCode) {
            val imagePaths = arrayListOf<String>()

            if (resultCode == Activity.RESULT_OK) {
                // Multi-select results list every item here.
                data?.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i).let { item ->
                            imagePaths.add(item.uri.toString())
                        }
                    }
                }

                // A single pick may arrive only in data; when data repeats an item already in
                // clipData, the check keeps the list free of duplicates.
                data?.data?.let { uri ->
                    if (!imagePaths.contains(uri.toString())) {
                        imagePaths.add(uri.toString())
                    }
                }

                // An OK result with nothing readable logs the intent's action, data, clip and
                // every extra so the empty result can be traced.
                if (imagePaths.isEmpty()) {
                    val errorMessage = StringBuilder("action: ").apply {
                        append(data?.action).append(" data: ").append(data?.dataString)
                            .append(" clip: ").append(data?.clipData).append(" extras: ")

                        data?.extras?.let { extras ->
                            extras.keySet().forEach { key ->
                                append(key).append("=").append(data?.extras?.get(key)).append(" ")
                            }
                        }
                    }

                    ChatErrorReporter.logPickerEvent(
                        "IMAGE_SELECTION_DATA",
                        errorMessage = errorMessage.toString()
                    )
                }
            } else {
                ChatErrorReporter.logPickerEvent("PICTURE_NOT_SELECTED")
            }
            onImagesPicked(imagePaths)
        }
    }

    /**
     * A grant retries the original action; a denial stores the per-permission flag read by the
     * dialog wording and then reports it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == storagePermissionRequestCode) {
            // An interrupted request delivers an empty grantResults, which fails the size check
            // and is handled as a denial.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery()
            }
            else {
                context?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)?.edit {
                    putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                }
                ChatErrorReporter.logPickerEvent("READ_STORAGE_PERMISSION_DENIED")
                onPermissionDenied()
            }
        } else if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is now granted, so this call passes the check and goes straight
                // to the capture with the saved name.
                openCamera(pendingFileName)
            } else {
                context?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)?.edit {
                    putBoolean(Manifest.permission.CAMERA, true)
                }
                ChatErrorReporter.logPickerEvent("CAMERA_PERMISSION_DENIED")
                onPermissionDenied()
            }
        }
        // Passed on to the superclass for every request code, including ones this class does not
        // handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /*
            Generic image picker: opens any app that can provide images, with multiple selection allowed.
            Used as a fallback when the gallery pick intent can't be handled.
         */
        fun openGenericImagePicker(fragment: ImagePreviewBaseFragment) {
            // Does nothing when the activity is gone or finishing, so no result callback fires in
            // that case.
            val activity = fragment.getActivity()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                if (this.resolveActivity(activity.packageManager) != null) {
                    // If no app can handle ACTION_GET_CONTENT either, nothing is launched and no
                    // callback is made.
                    fragment.startActivityForResult(this, fragment.galleryRequestCode)
                }
            }
        }
    }
}
