package androidx.navigation.common;

public final class R {
   private R() {}

   public static final class attr {
      public static final int action = 2130903042;
      public static final int argType = 2130903097;
      public static final int destination = 2130903386;
      public static final int enterAnim = 2130903437;
      public static final int exitAnim = 2130903447;
      public static final int launchSingleTop = 2130903627;
      public static final int mimeType = 2130903786;
      public static final int nullable = 2130903855;
      public static final int popEnterAnim = 2130903897;
      public static final int popExitAnim = 2130903898;
      public static final int popUpTo = 2130903899;
      public static final int popUpToInclusive = 2130903900;
      public static final int popUpToSaveState = 2130903901;
      public static final int restoreState = 2130903935;
      public static final int route = 2130903941;
      public static final int startDestination = 2130904009;
      public static final int uri = 2130904220;

      private attr() {}
   }

   public static final class styleable {
      public static final int[] NavAction = new int[]{16842960, 2130903386, 2130903437, 2130903447, 2130903627, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903935};
      public static final int NavAction_android_id = 0;
      public static final int NavAction_destination = 1;
      public static final int NavAction_enterAnim = 2;
      public static final int NavAction_exitAnim = 3;
      public static final int NavAction_launchSingleTop = 4;
      public static final int NavAction_popEnterAnim = 5;
      public static final int NavAction_popExitAnim = 6;
      public static final int NavAction_popUpTo = 7;
      public static final int NavAction_popUpToInclusive = 8;
      public static final int NavAction_popUpToSaveState = 9;
      public static final int NavAction_restoreState = 10;
      public static final int[] NavArgument = new int[]{16842755, 16843245, 2130903097, 2130903855};
      public static final int NavArgument_android_defaultValue = 1;
      public static final int NavArgument_android_name = 0;
      public static final int NavArgument_argType = 2;
      public static final int NavArgument_nullable = 3;
      public static final int[] NavDeepLink = new int[]{16844014, 2130903042, 2130903786, 2130904220};
      public static final int NavDeepLink_action = 1;
      public static final int NavDeepLink_android_autoVerify = 0;
      public static final int NavDeepLink_mimeType = 2;
      public static final int NavDeepLink_uri = 3;
      public static final int[] NavGraphNavigator = new int[]{2130904009};
      public static final int NavGraphNavigator_startDestination = 0;
      public static final int[] Navigator = new int[]{16842753, 16842960, 2130903941};
      public static final int Navigator_android_id = 1;
      public static final int Navigator_android_label = 0;
      public static final int Navigator_route = 2;

      private styleable() {}
   }
}
