package blink;

public interface Blinkable {
    void setBlinking(boolean blinking);
}
