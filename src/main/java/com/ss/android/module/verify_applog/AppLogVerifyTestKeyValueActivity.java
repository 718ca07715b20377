/*
 * Debug screen for composing and sending an analytics event by hand. VerifyFormHelper builds and
 * reads a form inside verify_layout, first filled from a JSON string passed as an intent extra.
 * The intentOk flag, also from the intent, is passed to VerifyEventLoader whenever a random or
 * named event is loaded. Sending reads the form, rejects blank event names, tags the JSON with a
 * demand id, checks it with DemandEventChecker, and only then calls AppLogSender. Failures along
 * the way show as toasts. eventName is set only by a random load and is reused when the form is
 * refilled by name.
 */
package com.ss.android.module.verify_applog;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.android.common.event.AppLogSender;
import com.ss.android.module.verify.R;

import org.json.JSONObject;

public class AppLogVerifyTestKeyValueActivity extends AppCompatActivity {
    /**
     * Callers must put the initial form JSON and the ok flag under these exact extra keys.
     */
    static private String intentJsonKey = "applog_verify_intent_json";
    static private String intentOkKey = "applog_verify_intent_ok";

    LinearLayout verifyLayout;
    private VerifyFormHelper formHelper;

    private View nextRandomButton;
    private View resetButton;
    private View sendButton;
    private View addButton;
    private TextView titleView;

    /**
     * Stays null until a random event with a non-empty name is loaded, so a refill by name before
     * that passes null to the loader.
     */
    private String eventName;
    private boolean intentOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    /**
     * Any layout returned here must contain the view ids that initViews looks up.
     */
    protected int getLayoutId() {
        return R.layout.dialog_applog_verify_case_keyvalue;
    }

    private void fillEventByName() {
        // Any JSONObject the loader returns is put straight into the form; null falls back to a
        // form with an empty event name.
        JSONObject eventObj = VerifyEventLoader.loadEventByName(eventName, intentOk);
        if (eventObj != null) {
            if (eventObj.optString("event") != null) {
                formHelper.fillForm(eventObj);
            } else {
                formHelper.fillForm(createEventJson(""));
            }
        } else {
            formHelper.fillForm(createEventJson(""));
        }
    }

    private void fillRandomEvent() {
        JSONObject eventObj = VerifyEventLoader.loadRandomEvent(intentOk);
        if (eventObj != null) {
            String event = eventObj.optString("event");
            // An empty name falls back to an empty form and leaves the remembered eventName
            // unchanged.
            if (!event.isEmpty()) {
                eventName = event;
                formHelper.fillForm(eventObj);
            } else {
                formHelper.fillForm(createEventJson(""));
            }
        } else {
            formHelper.fillForm(createEventJson(""));
        }
    }

    private JSONObject createEventJson(String eventName) {
        JSONObject json = new JSONObject();
        try {
            // An exception from put is only logged, and the object is returned anyway.
            json.put("event", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private void sendEventFromForm() {
        JSONObject formJson = null;
        try {
            formJson = formHelper.readForm();
            // A null form means there is nothing to send, so the method returns without a toast.
            if (formJson == null) {
                return;
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String event = formJson.optString("event");
            // Names of only whitespace are rejected as well as empty ones.
            if (event.trim().isEmpty()) {
                Toast.makeText(this, "event is empty", Toast.LENGTH_SHORT).show();
                return;
            }
            // Added before the check, so both DemandEventChecker and the sent payload see the
            // demand id.
            formJson.put("__demandId__", "66");
            if (!DemandEventChecker.isDemandEvent(event, formJson)) {
                Toast.makeText(this, "非当前测试需求事件", Toast.LENGTH_SHORT).show();
                return;
            }
            // Errors from put, the demand check or sending are caught below and shown as a toast.
            AppLogSender.sendEvent(event, formJson);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void resetForm() {
        formHelper.clear();
    }

    protected void initViews() {
        titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText("发送事件");
        }
        setTitle("模拟事件发送");

        nextRandomButton = findViewById(R.id.verify_applog_next_random);
        resetButton = findViewById(R.id.verify_applog_reset);
        sendButton = findViewById(R.id.verify_applog_send);
        addButton = findViewById(R.id.verify_applog_add);
        verifyLayout = findViewById(R.id.verify_layout);

        formHelper = new VerifyFormHelper(verifyLayout);

        Intent intent = getIntent();
        String initJson = intent.getStringExtra(intentJsonKey);
        // Defaults to true when the extra is absent.
        intentOk = intent.getBooleanExtra(intentOkKey, true);

        try {
            if (initJson != null) {
                formHelper.fillForm(new JSONObject(initJson));
            } else {
                formHelper.fillForm(new JSONObject());
            }
        } catch (Exception e) {
        }

        nextRandomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fillRandomEvent();
            }
        });

        // The reset button refills the form from the remembered event name, while the add button
        // below clears the form.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fillEventByName();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEventFromForm();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetForm();
            }
        });
    }
}
