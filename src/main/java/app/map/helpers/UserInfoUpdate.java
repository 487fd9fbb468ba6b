/*
 * Applies a new UserInfo to MapsActivity. It stores the info as userInfo, syncs the name sheet,
 * forces the sheet open while the name is empty, and then draws or moves the user's marker and
 * circle. The marker and circle are created on the first update and kept in activity fields. Later
 * updates only push the new position to them, plus the icon for the marker. j() makes a copy
 * through n() that carries the info and runs its q().
 */
package app.map.helpers;

import P2.B_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.EditText;

import androidx.emoji2.widget.EmojiEditText;

import A.DialogBinding;
import app.timer.UiUtils;
import com.priretia.bluetoothlive.model.UserInfo;
import com.priretia.bluetoothlive.model.UserInfoKt;
import com.priretia.bluetoothlive.ui.map.MapsActivity;
import com.google.android.gms.internal.ads.YH;
import com.google.android.gms.maps.model.LatLng;

public final class UserInfoUpdate extends h6.g_2 implements o6.p_2 {
    /**
     * Holds the UserInfo passed to n(); it is cast back in q().
     */
    public Object info;
    public final MapsActivity activity;
    public UserInfoUpdate(MapsActivity activity, f6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object j(Object info, Object continuation) {
        UserInfo o = (UserInfo) info;
        return ((UserInfoUpdate) n((f6.d_2) continuation, o)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object info) {
        UserInfoUpdate update = new UserInfoUpdate(activity, continuation);
        update.info = info;

        return update;
    }

    @Override
    public final Object q(Object result) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(result);
        UserInfo info = (UserInfo) this.info;

        activity.userInfo = info;
        NameDialog nameDialog = (NameDialog) activity.nameDialog.getValue();
        p6.h_2.e("me", info);
        // The shown code never resets nameInitialized, so this branch changes state at most once
        // per NameDialog.
        if (p6.h_2.a(info.getName(), "") && !nameDialog.nameInitialized) {
            nameDialog.nameInitialized = true;
        }

        v3.e_2 sheet = nameDialog.sheet;
        // Fields are overwritten only while the sheet is hidden, so an update never replaces text
        // in an open sheet. Each cursor is placed at the end of its text, for example at 5 for a
        // five-character name.
        if (!sheet.isShowing()) {
            DialogBinding binding = nameDialog.binding;
            ((EditText) binding.nameText).setText(info.getName());
            int length = info.getName().length();
            ((EditText) binding.nameText).setSelection(length);
            EmojiEditText iconText = (EmojiEditText) binding.iconText;
            iconText.setText(info.getIcon());
            iconText.setSelection(info.getIcon().length());
        }

        // Every update that still carries an empty name shows the sheet as non-cancelable. A
        // non-empty name leaves cancelability as it was and does not hide the sheet.
        if (info.getName().length() == 0) {
            sheet.setCancelable(false);
            sheet.show();
        }

        // Map drawing runs last, after userInfo is stored and the sheet is handled.
        markMap(info);
        return b6.k.a;
    }

    private void markMap(UserInfo info){
        // userMarker stays null until an add succeeds. While it is null, each update tries to add
        // the marker again and moves the camera.
        j3.d_2 userMarker = activity.userMarker;

        if (userMarker == null) {
            YH googleMap = activity.map;
            if (googleMap == null) {
                p6.h_2.g("map");
                throw null;
            }

            j3.e_2 markerOptions = new j3.e_2();
            LatLng position = UserInfoKt.latLng(info);
            // A missing position throws before any marker or circle work, with userInfo already
            // updated.
            if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");

            markerOptions.v = position;
            // The marker title comes from a string resource, not from the user's name.
            markerOptions.w = activity.getString(2131820650);
            markerOptions.y = UiUtils.markerIcon(activity, info.getIcon());

            j3.d_2 newMarker = googleMap.e(markerOptions);
            if (newMarker != null) {
                activity.userMarker = newMarker;
            }

            // The camera moves only on this create path, not when an existing marker is moved.
            activity.moveCameraToUser(info);
        } else {
            LatLng position = UserInfoKt.latLng(info);
            if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Sends the new LatLng to the existing marker's delegate.
                a3.a_2 proxy = (e3.a_2) userMarker.a;
                Parcel parcel = proxy.k1();
                e3.d_2.b(parcel, position);
                proxy.l3(parcel, 3);
            } catch (RemoteException e) {
                throw new D6.A_2(e);
            }

            userMarker = activity.userMarker;
            if (userMarker == null) {
                p6.h_2.g("userMarker");
                throw null;
            }

            // The icon is rebuilt from the current info on every update. A null icon is not
            // skipped: it is sent as a null value in the same call code.
            c3.k icon = UiUtils.markerIcon(activity, info.getIcon());
            e3.c_2 delegate = userMarker.a;

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                if (icon == null) {
                    a3.a_2 proxy = (e3.a_2) delegate;
                    Parcel parcel = proxy.k1();
                    e3.d_2.c(parcel, null);
                    proxy.l3(parcel, 18);
                } else {
                    W2.a_2 wrapper = (W2.a_2) icon.w;
                    a3.a_2 proxy = (e3.a_2) delegate;
                    Parcel parcel = proxy.k1();
                    e3.d_2.c(parcel, wrapper);
                    proxy.l3(parcel, 18);
                }
            } catch (RemoteException e) {
                throw new D6.A_2(e);
            }
        }

        // The circle follows the same rule as the marker: create it once, then only move it. A
        // stored circle is never reset to null here, so later updates take the move branch.
        j3.b_2 userCircle = activity.userCircle;
        if (userCircle == null) {
            YH googleMap = activity.map;
            if (googleMap == null) {
                p6.h_2.g("map");
                throw null;
            }

            j3.c_2 circleOptions = new j3.c_2();
            // Starting values are written to every field first; w, x, y and z are then overwritten
            // below, so the circle ends with w 100.0 and x 2.0.
            circleOptions.v = null;
            circleOptions.w = 0.0D;
            circleOptions.x = 10.0F;
            circleOptions.y = -16777216;
            circleOptions.z = 0;
            circleOptions.A = 0.0F;
            circleOptions.B = true;
            circleOptions.C = false;
            circleOptions.D = null;
            LatLng center = UserInfoKt.latLng(info);
            B_2.k("center must not be null.", center);
            circleOptions.v = center;
            circleOptions.w = 100.0D;
            circleOptions.y = 1140850943;
            circleOptions.x = 2.0F;
            circleOptions.z = 570425599;

            e3.j_2 circleDelegate = null;
            j3.b_2 newCircle;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                a3.a_2 proxy = (i3.e_2) googleMap.v;
                Parcel parcel = proxy.k1();
                e3.d_2.b(parcel, circleOptions);
                // The circle is created by a binder transaction whose reply parcel carries the new
                // delegate as a strong binder.
                Parcel reply = proxy.o0(parcel, 35);
                IBinder binder = reply.readStrongBinder();

                if (binder != null) {
                    // A local interface is used directly when the binder is in this process;
                    // otherwise e3.h_2 wraps the binder for remote calls.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                    circleDelegate = localInterface instanceof e3.j_2 ? (e3.j_2) localInterface
                            : new e3.h_2(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 5);
                }

                // The reply parcel is recycled once the binder has been read from it.
                reply.recycle();
                newCircle = new j3.b_2(circleDelegate);
            } catch (RemoteException e) {
                throw new D6.A_2(e);
            }

            activity.userCircle = newCircle;
        } else {
            // Later updates change only the circle's center; the other options keep the values set
            // at creation.
            LatLng center = UserInfoKt.latLng(info);

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                B_2.k("center must not be null.", center);
                a3.a_2 proxy = (e3.h_2) userCircle.a;
                Parcel parcel = proxy.k1();
                e3.d_2.b(parcel, center);
                proxy.l3(parcel, 3);
            } catch (RemoteException e) {
                throw new D6.A_2(e);
            }
        }
    }
}
