/*
 * Opens the React screen for the challenge module and passes a child screen's result back to the
 * React side as a pageBack event.
 */
package com.ss.android.learning.containers.challenge.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.router.annotation.RouteUri;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.learning.reactnative.ReactAppActivity;
import com.ss.android.learning.utils.JsonUtils;

@RouteUri
public class ChallengeActivity extends ReactAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is set before super.onCreate, so it is already on the intent while the base
        // class builds the screen.
        getIntent().putExtra("module_name", "challenge");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            JsonObject object = new JsonObject();
            // A missing position extra is sent as -1.
            object.addProperty("position", data.getIntExtra("position", -1));

            String commentBean = data.getStringExtra("comment");
            // Without a comment nothing is emitted, not even the position.
            if (!TextUtils.isEmpty(commentBean)) {
                object.add("comment", JsonUtils.fromJson(commentBean, JsonElement.class));
                reactEventEmitter.emit("pageBack", object);
            }
        }
    }
}
