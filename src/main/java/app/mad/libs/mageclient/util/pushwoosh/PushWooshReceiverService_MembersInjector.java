/*
 * Places a PushWooshUtility into the pushWooshUtility field of a PushWooshReceiverService.
 * injectMembers takes the value from the provider on every call, while the static
 * injectPushWooshUtility performs only the assignment, for callers that already hold a utility.
 */
package app.mad.libs.mageclient.util.pushwoosh;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility;

public final class PushWooshReceiverService_MembersInjector implements MembersInjector<PushWooshReceiverService> {
  private final Provider<PushWooshUtility> pushWooshUtilityProvider;

  public PushWooshReceiverService_MembersInjector(
      Provider<PushWooshUtility> pushWooshUtilityProvider) {
    this.pushWooshUtilityProvider = pushWooshUtilityProvider;
  }

  public static MembersInjector<PushWooshReceiverService> create(
      Provider<PushWooshUtility> pushWooshUtilityProvider) {
    return new PushWooshReceiverService_MembersInjector(pushWooshUtilityProvider);
  }

  @Override
  public void injectMembers(PushWooshReceiverService instance) {
    // Nothing here runs while the service is being constructed, so this class sets the field only
    // when this method is called.
    injectPushWooshUtility(instance, pushWooshUtilityProvider.get());
  }

  public static void injectPushWooshUtility(PushWooshReceiverService instance,
      PushWooshUtility pushWooshUtility) {
    instance.pushWooshUtility = pushWooshUtility;
  }
}
