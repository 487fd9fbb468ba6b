/*
 * One click listener type for the home screen, where kind chooses the action. Kind 0 loads an
 * animated GIF into the image view with Glide. Kinds 1 to 3 open the menu, host-channel and
 * join-channel dialogs. Kind 4 plays a particle burst at a randomly chosen rotation. Any other
 * value opens the payment dialog. HomeStateCollector installs kind 4 or 5 on the action button,
 * depending on payment status.
 */
package app.ui.support;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import androidx.navigation.ActionOnlyNavDirections;
import com.plattysoft.leonids.ParticleSystem;
import views.HomeBinding;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import com.bumptech.glide.RequestManager;
import java.util.ArrayList;
import java.util.Timer;

public final class HomeClickListener implements View.OnClickListener {
   /**
    * Branch selector for onClick. Any value above 4 ends in the payment navigation.
    */
   public final int kind;
   public final HomeFragment fragment;

   public HomeClickListener(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      HomeFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The image comes from a fixed remote address. Glide loads it asynchronously and binds
            // it to the image view once the request completes.
            RequestBuilder requestBuilder = Glide.with(fragment)
                  .load("https://media3.giphy.com/media/v1.Y2lkPTc5MGI3NjExaGhjdDZhem5mNDI1MGwxMW9mMmx5NGMzdDN1OXhnbHdjbm0zd21teCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/3orif0yC6XCGQAkDAc/giphy.gif");
            HomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            requestBuilder.getClass();
            requestBuilder.into(binding.imageView);
            return;
         }
         case 1:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(com.priretia.bluetoothlive.R.id.show_menu_dialog));
            return;
         case 2:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(com.priretia.bluetoothlive.R.id.show_host_channel_dialog));
            return;
         case 3:
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(com.priretia.bluetoothlive.R.id.show_join_channel_dialog));
            return;
         case 4: {
            // Seven candidate starting rotations, in steps of 15 degrees from 0 to 90.
            Collection options = CollectionsKt.listOf(new Integer[]{0, 15, 30, 45, 60, 75, 90});
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(random, "random");
            // The list above always has seven entries, so this guard does not fire for it. It
            // keeps the random pick from working on an empty collection.
            if (options.isEmpty()) {
               throw new NoSuchElementException("Collection is empty.");
            }

            Iterable iterable = options;
            // The index is drawn uniformly from 0 to size minus 1. For example, nextInt(7)
            // returning 3 selects 45.
            int index = random.nextInt(options.size());
            // Kotlin's listOf returns a List, so the first branch reads the element directly. The
            // walk below only serves other Iterable types.
            boolean isList = iterable instanceof List;
            Object element;
            pick: {
               if (isList) {
                  element = ((List) iterable).get(index);
               } else {
                  Function1<Integer, Object> thrower = i -> { throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + "."); };
                  if (!isList) {
                     if (index < 0) {
                        thrower.invoke(index);
                        throw null;
                     }

                     // For a non-list Iterable, the loop counts elements until the count equals
                     // index. If the loop runs out first, it falls through to throw
                     // IndexOutOfBoundsException.
                     Iterator iterator = iterable.iterator();
                     int count = 0;
                     while (iterator.hasNext()) {
                        element = iterator.next();
                        int next = count + 1;
                        if (index == count) {
                           break pick;
                        }
                        count = next;
                     }

                     thrower.invoke(index);
                     throw null;
                  }

                  List list = (List) iterable;
                  if (index < 0 || index > CollectionsKt.getLastIndex(list)) {
                     thrower.invoke(index);
                     throw null;
                  }
                  element = list.get(index);
               }
            }

            // The angle is used as both ends of the initial rotation range, so every particle
            // starts at exactly that rotation.
            int angle = ((Number) element).intValue();
            // 100 particles of the app logo, each living 10 s.
            ParticleSystem particleSystem = new ParticleSystem(fragment.requireActivity(), 100, com.priretia.bluetoothlive.R.drawable.ic_logo_36, 10000L);
            // The speed of each particle is drawn between 0 and 0.1, so particles spread only
            // slightly from the emission point.
            particleSystem.setSpeedRange(0.0F, 0.1F);
            particleSystem.setInitialRotationRange(angle, angle);
            // 10 particles per second, all from one point: screen x 0, 50 pixels below the top.
            particleSystem.emit(0, 50, 10);
            return;
         }
         default:
            // Kind 5, set by HomeStateCollector for the unpaid state, lands here, as does any
            // other unlisted kind.
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(com.priretia.bluetoothlive.R.id.show_payment_dialog));
            return;
      }
   }
}
