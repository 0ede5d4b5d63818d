package app.core;

/** Base of the launcher's pages. */
public class BasePage {
}
