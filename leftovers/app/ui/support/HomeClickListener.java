// Library code that R8 merged or inlined into src/main/java/app/ui/support/HomeClickListener.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- imports of the inlined library code below (first-commit lines 26-34, 36-37, 39-44)
import glidebitmap.CenterCropTransform;
import glidebitmap.CenterInsideTransform;
import glidebitmap.DownsampleMode;
import glidebitmap.FitCenterTransform;
import glidemanager.ManagerRetriever;
import glideoptions.OptionsBase;
import glidetarget.ImageTarget;
import glideutil.GlideChecks;
import glideutil.GlideUtil;
import kotlincollections.CollectionUtils;
import kotlincollections.IndexErrorHandler;
import particleinit.DefaultParticleInitializer;
import particleinit.RangeInitializer;
import particles.ParticleSystem;
import particles.ParticleView;
import randoms.DefaultRandomizer;
import randoms.Randomizer;

// ---- kind 0: inlined Glide.with(fragment).load(url).into(imageView) (first-commit lines 66-158)
            BillingPreconditions.checkParameterIsNotNull("this$0", fragment);
            /**
             * A fragment that is not yet attached, or is already destroyed, has no context, so
             * this check throws with its message before any request manager is looked up.
             */
            Context context = fragment.getContext();
            GlideChecks.checkNotNullWithMessage("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).",
                  context);
            ManagerRetriever requestManagerRetriever = Glide.get(context).requestManagerRetriever;
            requestManagerRetriever.getClass();
            GlideChecks.checkNotNullWithMessage("You cannot start a load on a fragment before it is attached or after it is destroyed",
                  fragment.getContext());
            char[] hexChars = GlideUtil.hexCharArray;
            RequestManager requestManager;
            /**
             * Off the main thread the request manager comes from the application context, so the
             * load does not follow the fragment's lifecycle. On the main thread it is bound to the
             * fragment's lifecycle and its child fragment manager.
             */
            if (Looper.myLooper() != Looper.getMainLooper()) {
               requestManager = requestManagerRetriever.get(fragment.getContext().getApplicationContext());
            } else {
               // The frame waiter is registered only when the fragment still has an activity. A
               // null activity skips the call instead of failing.
               if (fragment.getActivity() != null) {
                  requestManagerRetriever.frameWaiter.registerSelf(fragment.getActivity());
               }

               FragmentManager childFragmentManager = fragment.getChildFragmentManager();
               Context fragmentContext = fragment.getContext();
               Glide glide = Glide.get(fragmentContext.getApplicationContext());
               Lifecycle lifecycle = fragment.getLifecycle();
               boolean visible = fragment.isVisible();
               // getOrCreate also receives whether the fragment is visible right now.
               requestManager = requestManagerRetriever.lifecycleRetriever.getOrCreate(fragmentContext, glide, lifecycle,
                     childFragmentManager, visible);
            }

            requestManager.getClass();
            /**
             * The builder is made for Drawable, so its transcode class later selects target kind
             * 1.
             */
            RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                  .load("https://media3.giphy.com/media/v1.Y2lkPTc5MGI3NjExaGhjdDZhem5mNDI1MGwxMW9mMmx5NGMzdDN1OXhnbHdjbm0zd21teCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/3orif0yC6XCGQAkDAc/giphy.gif");
            HomeBinding binding = fragment.binding;
            /**
             * The view binding must exist, which limits this load to the period while the
             * fragment's view is alive.
             */
            BillingPreconditions.checkNotNull(binding);
            requestBuilder.getClass();
            /**
             * The ImageView target may be set up only on the main thread, and this assertion
             * enforces that.
             */
            GlideUtil.assertMainThread();
            ImageView imageView = (ImageView) binding.imageView;
            GlideChecks.checkNotNull(imageView);
            // Picks an optional transformation from the view's scale type unless one was set explicitly.
            OptionsBase options = requestBuilder;
            /**
             * Each matching branch clones the builder and adds the optional transform to the
             * clone, so the builder itself is left untouched. Example: a CENTER_CROP view gets
             * CenterCropTransform with CENTER_OUTSIDE downsampling.
             */
            if (!OptionsBase.isSet(requestBuilder.fields, 2048) && requestBuilder.isTransformationAllowed
                  && imageView.getScaleType() != null) {
               switch (imageView.getScaleType()) {
                  case CENTER_CROP:
                     // Center crop is the only case here that leaves isScaleOnlyOrNoTransform
                     // unset.
                     options = requestBuilder.clone().optionalTransform(DownsampleMode.CENTER_OUTSIDE, new CenterCropTransform());
                     break;
                  case CENTER_INSIDE:
                     options = requestBuilder.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                     options.isScaleOnlyOrNoTransform = true;
                     break;
                  case FIT_CENTER:
                  case FIT_START:
                  case FIT_END:
                     options = requestBuilder.clone().optionalTransform(DownsampleMode.FIT_CENTER, new FitCenterTransform());
                     options.isScaleOnlyOrNoTransform = true;
                     break;
                  // FIT_XY gets the same center-inside transform and downsampling as
                  // CENTER_INSIDE.
                  case FIT_XY:
                     options = requestBuilder.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                     options.isScaleOnlyOrNoTransform = true;
                     break;
                  // Any other scale type, such as CENTER or MATRIX, keeps the builder itself as
                  // the options.
                  default:
                     break;
               }
            }

            requestBuilder.glideContext.imageViewTargetFactory.getClass();
            Class bitmapClass = Bitmap.class;
            Class transcodeClass = requestBuilder.transcodeClass;
            ImageTarget target;
            /**
             * A Bitmap transcode class gives target kind 0, and any Drawable subtype gives kind 1.
             * Any other class throws, so with the Drawable builder above this reaches kind 1.
             */
            if (bitmapClass.equals(transcodeClass)) {
               target = new ImageTarget(imageView, 0);
            } else {
               if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                  throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
               }
               target = new ImageTarget(imageView, 1);
            }

            /**
             * The target and the chosen options, either the clone or the builder, are passed
             * together.
             */
            requestBuilder.u(target, options);
            return;

// ---- kind 4: inlined listOf(...).random() and the Leonids ParticleSystem set-up and emit (first-commit lines 173-260)
            // Picks one of seven angles for the particle burst, from 0 to 90 in steps of 15.
            Collection options = (Collection) CollectionUtils.listOf(new Integer[]{0, 15, 30, 45, 60, 75, 90});
            DefaultRandomizer random = Randomizer.DEFAULT;
            BillingPreconditions.checkParameterIsNotNull("random", random);
            if (options.isEmpty()) {
               throw new NoSuchElementException("Collection is empty.");
            }

            Iterable iterable = (Iterable) options;
            /**
             * The index lies in 0 to size − 1, which is 0 to 6 here. Example: index 3 selects 45.
             */
            int index = random.nextInt(options.size());
            /**
             * A List is indexed directly. Any other Iterable is walked until the running count
             * equals the index.
             */
            boolean isList = iterable instanceof List;
            Object element;
            pick: {
               if (isList) {
                  element = ((List) iterable).get(index);
               } else {
                  IndexErrorHandler thrower = new IndexErrorHandler(index);
                  if (!isList) {
                     if (index < 0) {
                        thrower.fail(index);
                        throw null;
                     }

                     // Example: with index 2, the loop passes count 0 and count 1, then breaks on
                     // the third element with element already assigned.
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

                     // This is reached only when the iterator runs out before reaching the index,
                     // which means the index was too large.
                     thrower.fail(index);
                     throw null;
                  }

                  List list = (List) iterable;
                  if (index < 0 || index > CollectionUtils.lastIndex(list)) {
                     thrower.fail(index);
                     throw null;
                  }
                  element = list.get(index);
               }
            }

            /**
             * The chosen value becomes the burst angle in degrees.
             */
            int angle = ((Number) element).intValue();
            ParticleSystem particleSystem = new ParticleSystem(fragment.requireActivity());
            ViewGroup parentView = particleSystem.parentView;
            ArrayList initializers = particleSystem.initializers;
            /**
             * The first range's bounds are multiplied by dpToPixels, so they scale with screen
             * density. The angle range is not scaled, and because both its bounds are equal, every
             * particle gets the same angle.
             */
            float scale = particleSystem.dpToPixels;
            initializers.add(new RangeInitializer(0.0F * scale, 0.1F * scale, 0));
            initializers.add(new DefaultParticleInitializer());
            initializers.add(new RangeInitializer(angle, angle));
            int[] parentLocation = particleSystem.parentLocation;
            /**
             * Making min and max equal collapses the emitter to a single point. The screen
             * position (0, 50) is shifted by the parent's on-screen location. Example: a parent at
             * (0, 100) gives x 0 and y −50.
             */
            particleSystem.emitterMaxX = particleSystem.emitterMinX = 0 - parentLocation[0];
            particleSystem.emitterMaxY = particleSystem.emitterMinY = 50 - parentLocation[1];
            particleSystem.activatedParticles = 0;
            /**
             * Ten particles per second come to 0.01 per millisecond.
             */
            particleSystem.particlesPerMillisecond = 10 / 1000.0F;
            /**
             * The drawing view is added to the parent before it receives the particle list, and
             * the timer later redraws that list.
             */
            parentView.addView(particleSystem.drawingView = new ParticleView(parentView.getContext()));
            particleSystem.emittingTime = -1L;
            particleSystem.drawingView.particles = particleSystem.particles;
            long timeToLive = particleSystem.timeToLive;
            /**
             * Integer division gives steps = timeToLive / 1000 / 10. Example: 20000 ms gives 2
             * steps with an interval of 10000, so particles are activated at 10001 and 20001. Any
             * timeToLive under 10000 gives 0 steps, so no particles are activated ahead of time.
             */
            long steps = timeToLive / 1000L / 10;
            if (steps != 0L) {
               long interval = timeToLive / steps;

               for (int step = 1; (long) step <= steps; ++step) {
                  particleSystem.activateParticles((long) step * interval + 1L);
               }
            }

            /**
             * The timer task starts at once and then repeats every 33 ms, which is about 30
             * updates per second.
             */
            new Timer().schedule(particleSystem.timerTask, 0L, 33L);
            return;
