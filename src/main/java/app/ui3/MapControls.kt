/*
 * Holds the Compose content for a scrolling intro screen with a continue button and a padded title
 * and subtitle column, plus extensions that turn a CameraPosition or LatLng into a CameraUpdate.
 * Each conversion reads the shared cameraUpdateFactory, which must be set first. It writes its
 * receiver, and for one of them a zoom, into a parcel from that factory, then runs a transaction
 * with its own code. The returned strong binder is wrapped in a CameraUpdate. A RemoteException
 * from that round trip is rethrown as AppException.
 */
package app.ui3

import android.os.RemoteException
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.error.AppException
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.ContinueButton as ContinueButtonAlias
import app.ui.ScrollContainer
import app.ui.components.ComposeComponents.StyledText
import app.onboarding.IntroScreenContent
import binder.ParcelHelper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import common.Preconditions
import dynamic.ObjectWrapperStub
import layout.ContentInsets
import androidx.compose.foundation.layout.Spacer
import layout.uniformInsets
import maps.CameraUpdateFactoryDelegate
import res.stringResource
import scroll.rememberScrollState
import androidx.compose.ui.Modifier
import app.theme.textSecondary

@Composable
fun ContinueButton(onContinueClicked: () -> Unit, modifier: Modifier = Modifier) {
    // One scroll state is shared: the container reads canScrollForward through a function
    // reference, so it gets the current value on each call, and the intro content receives the
    // same state.
    val mapProperties = rememberScrollState()
    ScrollContainer(
        bottomBar = {
            ContinueButtonAlias(onClick = onContinueClicked)
        },
        canContinue = mapProperties::canScrollForward,
        modifier = modifier.insetsPadding(uniformInsets(8.dp)),
        contentPadding = ContentInsets(),
    ) {
        IntroScreenContent(
            mapProperties = mapProperties,
        )
    }
}

/**
 * Title and subtitle texts in a horizontally padded column.
 */
@Composable
fun TitleAndSubtitle(modifier: Modifier) {
    // The same 16 dp serves as the side padding and as the gap between the two texts.
    val spacing = 16.dp
    Column(modifier = modifier.padding(horizontal = spacing)) {
        StyledText(
            text = stringResource(2131952249),
            style = LocalAppTypography.current.headline,
        )
        Spacer(Modifier.height(spacing))
        StyledText(
            text = stringResource(2131952250),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
    }
}

/**
 * Delegate used by the camera update factories below; they fail until it is set.
 */
@JvmField
var cameraUpdateFactory: CameraUpdateFactoryDelegate? = null

fun CameraPosition.toCameraUpdate(): CameraUpdate {
    Preconditions.checkNotNull(this, "cameraPosition must not be null")
    return try {
        // The factory is looked up inside the try, but the catch handles only RemoteException.
        val factory = Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized")
        val parcel = factory.obtainParcel()
        ParcelHelper.writeParcelable(parcel, this)
        val reply = factory.transact(parcel, 7)
        val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
        // The binder is read before the reply is recycled, since a recycled parcel must not be
        // read again.
        reply.recycle()
        CameraUpdate(wrapper)
    } catch (e: RemoteException) {
        throw AppException(e)
    }
}

fun LatLng.toCenterUpdate(): CameraUpdate =
    try {
        val factory = Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized")
        val parcel = factory.obtainParcel()
        ParcelHelper.writeParcelable(parcel, this)
        // Same round trip as toCameraUpdate, with code 8; unlike that function, the receiver is
        // not checked first.
        val reply = factory.transact(parcel, 8)
        val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
        reply.recycle()
        CameraUpdate(wrapper)
    } catch (e: RemoteException) {
        throw AppException(e)
    }

fun LatLng.toCenterZoomUpdate(zoom: Float): CameraUpdate =
    try {
        val factory = Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized")
        val parcel = factory.obtainParcel()
        ParcelHelper.writeParcelable(parcel, this)
        // The zoom follows the LatLng in the parcel, and parcels are read back in write order, so
        // the two writes keep this sequence.
        parcel.writeFloat(zoom)
        val reply = factory.transact(parcel, 9)
        val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
        reply.recycle()
        CameraUpdate(wrapper)
    } catch (e: RemoteException) {
        throw AppException(e)
    }
