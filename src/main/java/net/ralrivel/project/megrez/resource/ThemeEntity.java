/*
 * Carries a theme's resource ids: only the icon drawn before toast text, set once through the
 * constructor.
 */
package net.ralrivel.project.megrez.resource;

/**
 * 主题
 */
public class ThemeEntity {
    private int toastIconResId;//toast前的图标

    public ThemeEntity(int toastIconResId) {
        this.toastIconResId = toastIconResId;
    }

    public int getToastIconResId() {
        return toastIconResId;
    }
}
