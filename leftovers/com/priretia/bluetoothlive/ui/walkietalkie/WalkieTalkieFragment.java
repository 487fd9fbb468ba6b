// Library code that R8 merged or inlined into src/main/java/com/priretia/bluetoothlive/ui/walkietalkie/WalkieTalkieFragment.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined AlertDialog.setMessage (AlertController internals) (first-commit lines 110-116)
            String text = this.getString(message.intValue());
            AlertController controller = alertDialogAvailable.alert;
            controller.message = text;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(text);
            }
