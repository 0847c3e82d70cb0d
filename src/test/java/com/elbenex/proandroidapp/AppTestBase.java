package com.elbenex.proandroidapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.activities.SignInActivity;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import static org.robolectric.Shadows.shadowOf;

/** Each test starts with an empty store, the replacement server on a free port, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppHost host;
    protected Application app;

    @Before
    public void startApp() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Realm.deleteRealm(SmithProApplication.sRealmConfiguration);
        app = RuntimeEnvironment.getApplication();
        host = new AppHost().start();
    }

    @After
    public void stopApp() {
        host.stop();
    }

    /** Builds, shows and settles an activity, as the system starts it. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        mControllers.add(controller);
        host.settle();
        return activity;
    }

    private final java.util.List<ActivityController<?>> mControllers = new java.util.ArrayList<>();

    /** Destroys the opened activities that have finished, as the system does (their receivers go with them). */
    protected void destroyFinished() {
        for (ActivityController<?> c : new java.util.ArrayList<>(mControllers)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                mControllers.remove(c);
            }
        }
        host.settle();
    }

    /** Recreates an opened activity as the system does on a rotation, with its saved state. */
    protected Activity recreate(Activity activity) {
        for (ActivityController<?> c : mControllers) {
            if (c.get() == activity) {
                c.recreate();
                host.settle();
                return c.get();
            }
        }
        throw new AssertionError(activity);
    }

    /** Opens the activity that the given one started last, with the intent it was given. */
    protected Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Clicks the view and opens the activity that the click started. */
    protected Activity go(Activity from, int id) throws Exception {
        click(from, id);
        return follow(from);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        host.settle();
    }

    /**
     * Hands the result that a finished child set back to the activity that started it for a result, parcelled as the
     * system does (else the very same objects would come back).
     */
    protected void returnResult(Activity child, Activity parent) {
        Intent data = shadowOf(child).getResultIntent();
        if (data != null) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            data.setExtrasClassLoader(getClass().getClassLoader());
            parcel.recycle();
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data);
        host.settle();
    }

    /** The latest (material) dialog. */
    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest (material) dialog. */
    protected void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        host.settle();
    }

    /** The text of the latest (material) dialog. */
    protected static String dialogText() {
        return dialog().getContentView().getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view the list's adapter makes for a row. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** What the app has stored of the model. */
    protected static <E extends RealmObject> RealmResults<E> stored(Class<E> type) {
        return Realm.getInstance(SmithProApplication.sRealmConfiguration).where(type).findAll();
    }

    /** What the replacement server answers for a query of the app's Handler.ashx. */
    protected String ask(String query) throws Exception {
        try (InputStream in = new URL(host.server.baseUrl() + "/ws/Handler.ashx?" + query).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** A finger swipe across a row of the list, through the list's touch listener. */
    protected static void swipe(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        float x = at[0] + 10, y = at[1] + row.getTop() + row.getHeight() / 2f, to = x + list.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        View.OnTouchListener touch = shadowOf(list).getOnTouchListener();
        touch.onTouch(list, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        touch.onTouch(list, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        touch.onTouch(list, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Registers a provider with the server and signs in through the sign-in screen. Returns the provider id. */
    protected long signIn(String email, String password) {
        new ApiServiceClient(app).register(email, password, "", "terms");
        host.settle();
        // as on a new device: nothing of the registration is kept locally
        Preferences.setProviderId(app, 0);
        Realm.deleteRealm(SmithProApplication.sRealmConfiguration);
        SignInActivity signIn = open(SignInActivity.class, null);
        type(signIn, R.id.signin_label_email, email);
        type(signIn, R.id.signin_label_password, password);
        click(signIn, R.id.signin_button_signin);
        return ProviderUtils.getCurrentProviderId(app);
    }
}
