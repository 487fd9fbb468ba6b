/*
 * Builds the local UserInfo from a location and a name, icon and guid triple while refreshing
 * Wi-Fi Direct service registration. invoke makes a new instance holding the location and group
 * info and runs invokeSuspend directly. That run reads the three strings and puts latitude and
 * longitude into a LatLng. When the controller's WifiP2pManager exists, it clears local services
 * with a registration listener given the name, icon, guid and position, then clears service
 * requests.
 */
package app.p2p;

import app.core.P2pController;
import app.core.ServiceRegistrationListener;
import app.core.ServiceRequestListener;

import android.location.Location;
import android.net.wifi.p2p.WifiP2pManager;

import checks.BillingPreconditions;

import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.maps.model.LatLng;

public final class GroupRegistrar extends suspension.SuspendLambda implements functions.ErrorHandler {
    public final di.DependencyProvider services;

    public Location location;
    public lang.CallInfo group;

    public GroupRegistrar(di.DependencyProvider provider, coroutines.Continuation continuation) {
        super(3, continuation);
        this.services = provider;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Location loc = (Location) arg1;
        lang.CallInfo pair = (lang.CallInfo) arg2;
        coroutines.Continuation continuation = (coroutines.Continuation) arg3;

        GroupRegistrar registrar = new GroupRegistrar(this.services, continuation);
        registrar.location = loc;
        registrar.group = pair;
        return registrar.invokeSuspend(lang.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.CoroutineSingletons suspended = markers.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ErrorReporter.throwOnFailure(obj);
        Location currentLocation = this.location;
        lang.CallInfo info = this.group;

        String name = (String) info.name;
        String icon = (String) info.icon;
        String guid = (String) info.guid;
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        // getClass on the cast controller makes a null controller fail here, before any service
        // call.
        P2pController controller = (P2pController) this.services.networkController;
        controller.getClass();

        BillingPreconditions.requireParameter("name", name);
        BillingPreconditions.requireParameter("icon", icon);
        BillingPreconditions.requireParameter("guid", guid);

        WifiP2pManager.Channel manager = controller.channel;
        WifiP2pManager p2pManager = controller.manager;

        // With no WifiP2pManager both clear calls are skipped, but the UserInfo is still built and
        // returned.
        if (p2pManager != null) {
            p2pManager.clearLocalServices(manager, new ServiceRegistrationListener(controller, name, icon, guid, latLng));
        }

        if (p2pManager != null) {
            p2pManager.clearServiceRequests(manager, new ServiceRequestListener(controller, 1));
        }

        String displayName = name;
        // For example, a 45-character name becomes its first 30 characters. The full name still
        // goes to the registration listener above.
        if (displayName.length() > 30) {
            displayName = displayName.substring(0, 30);
            BillingPreconditions.requireValue("substring(...)", displayName);
        }

        return new UserInfo(displayName, icon, guid, latLng.latitude, latLng.longitude);
    }
}
