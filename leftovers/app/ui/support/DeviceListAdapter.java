// Library code that R8 merged or inlined into src/main/java/app/ui/support/DeviceListAdapter.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined ListAdapter/AsyncListDiffer set-up (recyclerview internals) and its imports (first-commit lines 19-22, 38-53)
import recycler.Adapter;
import recycler.AdapterListListener;
import recycler.AsyncListDiffer;
import recycler.DiffExecutors;
        AdapterListListener listListener = new AdapterListListener(this);
        Object mainThreadExecutor = AsyncListDiffer.mainThreadExecutor;
        CheckInternetUseCase itemCallback = new CheckInternetUseCase(this, 2);
        // Lazily create the shared background executor used for list diffing
        synchronized (DiffExecutors.lock) {
            // The pool is created once and shared by every adapter. The lock keeps two adapters
            // built at the same time from each creating a two-thread pool.
            if (DiffExecutors.diffExecutor == null) {
                DiffExecutors.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService diffExecutor = DiffExecutors.diffExecutor;
        K1_2 config = new K1_2(diffExecutor);
        this.differ = new AsyncListDiffer(itemCallback, config);
        // Without this listener, lists published by the differ would not reach the adapter.
        this.differ.listeners.add(listListener);
