// Library code that R8 merged or inlined into src/main/java/com/priretia/bluetoothlive/ui/IntroActivity.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined MaterialAlertDialogBuilder.setNegativeButton(cancel, null) (AlertParams internals) (first-commit lines 32-34)
      d_2 params = (d_2) builder.w;
      params.j = params.a.getText(android.R.string.cancel);
      params.k = null;
