// Stand-in for the media picker's MediaPickerContract, which no registry serves: asks the system for
// an image (ACTION_GET_CONTENT) and hands back its address.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.param.MediaPickerParameter;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        boolean picked = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
        return new MediaPickerResult(picked ? intent.getData().toString() : null);
    }
}
