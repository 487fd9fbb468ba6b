// The map/call set's branch of src/main/java/app/bluetooth/mapper/FlowCollectorAdapter.kt (kind 6,
// used by app/handshake/DialingViewModelCollector.kt), moved out verbatim (first-commit text) while the
// map/call set stays out of the build: it needs app.handshake.DialingViewModel and GroupFormed.
// It goes back into FlowCollectorAdapter when that set is brought in.

// ---- imports (first-commit lines 9-10)
import app.handshake.DialingViewModel
import app.handshake.GroupFormed

// ---- kind 6 (first-commit lines 121-142)
            6 -> {

                holder as DialingViewModel; value as WifiP2pInfo

                Log.i(com.bumptech.glide.c_2.n(target as y6.w_2), "p2pInfo: $value")

                // dialed tracks groupFormed both ways; the state is set when a group forms but
                // never reset here.
                value.groupFormed
                    .let {

                    holder.dialed = it

                    if (it) holder.mutableState.value = GroupFormed }

                // Only the first address is kept; a group owner skips it, as that address is its
                // own.
                if (value.groupFormed && !value.isGroupOwner && holder.peerAddress == null)

                    holder.peerAddress = value.groupOwnerAddress

            }
