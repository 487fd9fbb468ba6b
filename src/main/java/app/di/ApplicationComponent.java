package app.di;

/**
 * Injector type of LuckieTalkieApplication in the application graph. The application has no
 * injected fields, so it declares nothing.
 */
public interface ApplicationComponent {
}
