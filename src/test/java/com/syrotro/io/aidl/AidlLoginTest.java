/*
 * Checks that a client holding only a binder to IoAidlService can log in by sending JSON requests
 * through callProxy. Setup turns on real service binding in Robolectric. The test then registers a
 * fresh phone number, binds the service and waits until the connection callback fills the bound
 * field. Its calls go through the AIDL Stub proxy over a forwarding Binder, so arguments and
 * answers pass through parcels. The test expects an unhandled action to answer code -1 without
 * logging in. A password login must answer code 1, store the account and phone in the settings and
 * leave an access_token cookie.
 */
package com.syrotro.io.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Another app binds IoAidlService and logs in through callProxy("loginByPassword"). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AidlLoginTest {

    /**
     * Set by onServiceConnected and read by the wait in the test; it stays null until the bind
     * completes.
     */
    private IBinder bound;

    @Before
    public void server() {
        StandIn.ensureRunning();
        // bindService creates the manifest's service and hands over what its onBind returns
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Builds a callProxy request: an "action" name plus a "data" object carrying account and pwd,
     * with imgCode and smsCode left empty.
     */
    private static String request(String action, String account, String pwd) throws Exception {
        return new JSONObject().put("action", action).put("data", new JSONObject()
                .put("account", account).put("pwd", pwd).put("imgCode", "").put("smsCode", "")).toString();
    }

    @Test
    public void anotherAppLogsInThroughTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = StandIn.newPhone();
        StandIn.register(phone, "abc123");

        // The explicit component names the package com.syrotro.office and the service class, as an
        // intent from another app would.
        Intent intent = new Intent().setComponent(new ComponentName("com.syrotro.office", IoAidlService.class.getName()));
        // bindService returns true once the service was found and binding started; the binder
        // itself arrives later in onServiceConnected.
        assertTrue(app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE));
        // The connection callback comes asynchronously after bindService returns, so the test must
        // wait before using bound.
        StandIn.await(() -> bound != null);
        // another app holds only a binder to the service, so its calls go through the proxy and parcels
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes each transaction code and parcel on unchanged. This Binder has no
                // attached interface, so asInterface gets no local object back from it and wraps
                // it in the proxy, which marshals every call.
                return bound.transact(code, data, reply, flags);
            }
        };
        IOAidlInterface service = IOAidlInterface.Stub.asInterface(remote);

        // An action that callProxy does not serve answers code -1 and must not change the login
        // state.
        JSONObject unknown = new JSONObject(service.callProxy("{\"action\":\"logout\"}"));
        assertEquals(-1, unknown.getInt("code"));
        assertFalse(LoginUtil.isLoginState());

        // With the registered phone and password, the answer is code 1 and the data is the string
        // "true".
        JSONObject answer = new JSONObject(service.callProxy(request("loginByPassword", phone, "abc123")));
        assertEquals(1, answer.getInt("code"));
        assertEquals("true", answer.getString("data"));
        assertTrue(LoginUtil.isLoginState());
        // After login, both the "account" and "phone" settings hold the phone number.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        assertEquals(phone, sp.getSP("account"));
        assertEquals(phone, sp.getSP("phone"));
        assertNotNull(StandIn.cookie("access_token"));
    }
}
