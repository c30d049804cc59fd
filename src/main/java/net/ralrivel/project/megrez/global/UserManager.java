/*
 * Provides one eagerly created manager holding a current user that starts blank, with
 * alreadyStudyFlag 0. Callers change that user in place, so changes outlive each test.
 */
package net.ralrivel.project.megrez.global;

import net.ralrivel.project.megrez.entity.UserEntity;

/**
 * 当前用户管理；登录不在此处，登录前当前用户是一个空用户
 */
public class UserManager {
    private static UserManager instance = new UserManager();
    private UserEntity         currentUser = new UserEntity();

    public static UserManager getInstance() {
        return instance;
    }

    public UserEntity getCurrentUser() {
        return currentUser;
    }
}
