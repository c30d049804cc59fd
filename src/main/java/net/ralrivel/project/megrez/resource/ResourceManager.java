/*
 * Provides one eagerly created manager whose theme is fixed at construction with the toast icon.
 * The course list's refusal toasts show that icon, and no setter replaces the theme.
 */
package net.ralrivel.project.megrez.resource;

import net.ralrivel.project.megrez.R;

/**
 * 主题资源管理
 */
public class ResourceManager {
    private static ResourceManager instance = new ResourceManager();
    private ThemeEntity            currentTheme = new ThemeEntity(R.mipmap.toast_icon);

    public static ResourceManager getInstance() {
        return instance;
    }

    public ThemeEntity getCurrentTheme() {
        return currentTheme;
    }
}
