/*
 * Routes a map request to a backend target and connects its future to the caller's callback. The
 * public zza may first call zzf_2.zzc when a flag is set, then takes one of three paths: an
 * immediate error future when not connected and headers.zzb.zzc is 1, a continuation on the
 * initialization future zze for unlisted classes, or zzb directly. zzb can hold the start behind a
 * delay scheduled through zzc; zza then picks a target by request type and wraps it in a
 * dispatcher with a rate limiter and a zzk policy on the shared background executor. Failures go
 * through a handler that unwraps runtime causes, logs per-class stats and calls back with an
 * error.
 */
package com.google.android.libraries.maps.fg;

import com.google.android.libraries.maps.fi.zzw;
import com.google.android.libraries.maps.go.zzak;
import com.google.android.libraries.maps.go.zzam;
import com.google.android.libraries.maps.go.zzx;
import com.google.android.libraries.maps.go.zzy;
import com.google.android.libraries.maps.ij.zzaa;
import com.google.android.libraries.maps.jj.zzae;
import com.google.android.libraries.maps.jj.zzaj;
import com.google.android.libraries.maps.jj.zzat;
import com.google.android.libraries.maps.kr.zzdj;
import com.google.android.libraries.maps.lv.zzcd;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dispatches requests to the target matching their request type and reports the results to the
 * given callback.
 */
public final class zzc implements com.google.android.libraries.maps.ey.zzb {

  /**
   * Receives delayed starts from zzb, which passes a zzi built on the pending future plus the
   * delay, and returns the id later handed to zzl.
   */
  public final zzt zzc;

  /**
   * Shared background executor: runs the initialization and delayed-start continuations, is
   * recorded into the attempt state on failure, and becomes the dispatcher's scheduled executor.
   */
  public final zzaj zza;

  /**
   * Future that must be done before requests whose class is not listed are scheduled directly.
   */
  public final zzae<Boolean> zze;

  /**
   * Looked up by the stats method for each handle defined for a request class.
   */
  private final com.google.android.libraries.maps.gn.zza zzi;
  public final com.google.android.libraries.maps.hj.zza zzd;
  /**
   * Its zza is called at the start of every zzb call, before the callback info is built.
   */
  private final com.google.android.libraries.maps.eq.zzq zzh_2;
  /**
   * Its zza builds the per-request callback info from the headers inside zzb.
   */
  public final com.google.android.libraries.maps.mo.zza<zzw> zzb_4;
  /**
   * Read on every dispatch, so each request uses whatever engine the provider returns at that
   * moment.
   */
  private final com.google.android.libraries.maps.mo.zza<com.google.android.libraries.maps.fj.zzl> zzg;
  /**
   * Its zzc result is checked on every request; when false, requests whose headers.zzb.zzc equals
   * 1 fail without dispatch.
   */
  private final com.google.android.libraries.maps.ej.zzc zzj;
  /**
   * Simple class names of requests that skip the initialization wait.
   */
  private final List<String> zzl;
  /**
   * Its zzc is called on entry when the flag is set, and its zzd is called when an error carries
   * INVALID_GAIA_AUTH_TOKEN.
   */
  public final com.google.android.libraries.maps.bd.zza zzf_2;
  /**
   * Read on every request; the zzc flag of the value it returns decides whether zzf_2.zzc runs
   * first.
   */
  private final com.google.android.libraries.maps.nf.zza<zzdj> zzk;

  public zzc(
      final com.google.android.libraries.maps.mo.zza<com.google.android.libraries.maps.fj.zzl> engineProvider,
      final com.google.android.libraries.maps.mo.zza<zzw> registryProvider,
      final com.google.android.libraries.maps.eq.zzq tracker,
      final com.google.android.libraries.maps.gn.zza handlerLookup,
      final com.google.android.libraries.maps.hj.zza clockProvider,
      final zzt options,
      final com.google.android.libraries.maps.fs.zzd settings,
      final zzaj backgroundExecutor,
      final com.google.android.libraries.maps.ej.zzc connectivity,
      final List<String> classNames,
      final com.google.android.libraries.maps.bd.zza authManager,
      final com.google.android.libraries.maps.nf.zza<zzdj> flagsProvider) {
    this.zzg = engineProvider;
    this.zzb_4 = registryProvider;
    this.zzh_2 = tracker;
    this.zzi = handlerLookup;
    this.zzd = clockProvider;
    this.zzc = options;
    this.zza = backgroundExecutor;
    this.zzj = connectivity;

    // Built once from the settings, so every request made before it is done is checked against the
    // same gate.
    this.zze =
        com.google.android.libraries.maps.jj.zzw.zza(settings.zzi.zza);
    this.zzl = classNames;
    this.zzf_2 = authManager;
    this.zzk = flagsProvider;
  }

  @Override
  public <Q extends zzcd, S extends zzcd> com.google.android.libraries.maps.ey.zzc zza(
      Q request, final com.google.android.libraries.maps.fa.zzd defaultHeaders,
      final com.google.android.libraries.maps.ey.zze<Q, S> callback, final Executor executor) {

    // Checked before connectivity, so the zzf_2.zzc call also happens for requests that then fail
    // offline.
    if (zzk.zza().zzc) {
      this.zzf_2.zzc();
    }
    // Not connected: fail the request right away.
    if (!this.zzj.zzc()
        && defaultHeaders.zzb.zzc == 1) {

      // No need to wait for initialization because we know we are not connected.
      com.google.android.libraries.maps.ey.zzh attemptState = new com.google.android.libraries.maps.ey.zzh(zzd);
        attemptState.zza();
        // The result is built from an zzn value without touching any target, so no engine or
        // dispatcher is involved on this path.
        final zzae<S> disconnectedFuture = com.google.android.libraries.maps.jj.zzw.zza(
            new com.google.android.libraries.maps.ey.zzn(com.google.android.libraries.maps.ey.zzo.zzj));

        // The zzm callback is attached only when an executor was given, following the helper at
        // the end of the class.
        zza(disconnectedFuture,
            new zzm(
                zzc.this, request, defaultHeaders,
                callback, attemptState), executor);
        return new zza(disconnectedFuture);
    }

    // Until initialization is done, requests whose class is not listed wait for it.
    if (!this.zze.isDone() && !zza(request)) {

        // The zzh continuation runs on the background executor after the gate future completes, so
        // the request is deferred rather than dropped.
        zzae<S> initializationFuture =
            com.google.android.libraries.maps.jj.zzf.zza(com.google.android.libraries.maps.jj.zzw.zza(this.zze),
            new zzh(
                zzc.this, request, defaultHeaders,
                callback, executor), this.zza);

      final com.google.android.libraries.maps.ey.zzh attemptState =
          new com.google.android.libraries.maps.ey.zzh(zzd);
      attemptState.zza();
      zza(initializationFuture, new zzg(
          zzc.this, request, defaultHeaders,
          callback, attemptState), executor);

      return new zza(initializationFuture);
    } else {
      // Reached when initialization is done or the class is listed; zzb may still delay the start.
      return new zza(
          zzb(request, defaultHeaders, callback, executor));
    }
  }

  <Q extends zzcd, S extends zzcd> zzae<S>
        zza(final Q request, final com.google.android.libraries.maps.fi.zzp callbackInfo,
            final com.google.android.libraries.maps.fa.zzd headers, final com.google.android.libraries.maps.ey.zze<Q, S> callback, final Executor executor,
            com.google.android.libraries.maps.ey.zzh attemptState) {
      attemptState.zza();
      final com.google.android.libraries.maps.fj.zzl engine = zzg.zza();
      final com.google.android.libraries.maps.fj.zzm target;

      com.google.android.libraries.maps.ex.zzb requestType = headers.zzh;
      // PAINT and HTTP map to fixed engine targets, CHIME takes its target from engine.zzd, and
      // any other type first calls engine.zzb.zza().zza() and then uses engine.zza.
      if (requestType.equals(com.google.android.libraries.maps.ex.zzb.PAINT)) {
        target = engine.zzc;
      } else if (requestType.equals(com.google.android.libraries.maps.ex.zzb.HTTP)) {
        target = engine.zze;
      } else {
        boolean mapsLaunchProcessRequests = engine.zzf;
        if (requestType.equals(com.google.android.libraries.maps.ex.zzb.CHIME)) {
          target = engine.zzd.zza();
        } else {
          engine.zzb.zza().zza();
          target = engine.zza;
        }
      }

      // The target builds the request future from the request, callback info and headers; the
      // dispatcher below wraps it.
      com.google.android.libraries.maps.fj.zzj future = target.zza(request, callbackInfo, headers);

      zzf listener =
          new zzf(zzc.this,
          attemptState, callbackInfo, headers, future);

      com.google.android.libraries.maps.iy.zze rateLimiter;
      // Rate limiter parameters come from headers.zzb.zzb and headers.zzb.zzc, the same header
      // group whose zzc value of 1 selects the offline fast failure.
      rateLimiter = new com.google.android.libraries.maps.iy.zze(
          new com.google.android.libraries.maps.iy.zzc(headers.zzb.zzb, headers.zzb.zzc));

      zzk retryPolicy =
          new zzk(zzc.this);

      // The dispatcher runs on the background executor as its scheduled executor.
      final zzaj scheduledExecutor = this.zza;
      final com.google.android.libraries.maps.iy.zzh.zza builder = com.google.android.libraries.maps.iy.zzh.zzb();
      // Only the scheduled-executor slot is filled here, which is what satisfies the check that
      // follows.
      builder.zzb_4 = zzaa.zzb(scheduledExecutor);
      com.google.android.libraries.maps.ij.zzae.zzb(builder.zza.zza() || builder.zzb_4.zza(),
          "Either executor or scheduledExecutorService needs to be set.");
      // Because builder.zzb_4 was just set, the ternary takes the background executor rather than
      // the fallback from iy.zzh.zza().
      final com.google.android.libraries.maps.iy.zzh dispatcher = new com.google.android.libraries.maps.iy.zzh<>(
          listener, rateLimiter, retryPolicy,
          (Executor) builder.zza.zza(builder.zzb_4).zzb(),
          builder.zzb_4.zza() ? (ScheduledExecutorService) builder.zzb_4.zzb()
              : com.google.android.libraries.maps.iy.zzh.zza(),
          builder.zzc, builder.zzd);

      // The dispatcher is itself the future returned up the chain, and zzn receives it together
      // with the caller's callback.
      zza(dispatcher, new zzn(
          zzc.this, request, attemptState,
          callbackInfo, dispatcher, callback), executor);
      return dispatcher;
    }

  /**
   * Returns whether the request's class name is in the configured list.
   */
  boolean zza(zzcd request) {
    // Matching uses the simple name, so classes with the same simple name in different packages
    // are treated alike; an empty list makes every request wait for initialization.
    return this.zzl.contains(request.getClass().getSimpleName());
  }

  <Q extends zzcd, S extends zzcd> zzae<S>
        zzb(final Q request, final com.google.android.libraries.maps.fa.zzd headers,
            final com.google.android.libraries.maps.ey.zze<Q, S> callback,
        final Executor executor) {
      // This runs on both the delayed and the immediate path through zzb.
      this.zzh_2.zza();
      final com.google.android.libraries.maps.fi.zzp callbackInfo = zzb_4.zza().zza(headers);
      com.google.android.libraries.maps.ey.zzh attemptState = new com.google.android.libraries.maps.ey.zzh(zzd);

      // A positive delay in headers.zzc.zzb defers the start; zero or a negative value dispatches
      // at once through zza.
      if (headers.zzc.zzb > 0) {
        // The request is started once zzt completes this future.
        final zzat future = new zzat<>();
        // The caller's future continues from the pending future through zzj on the background
        // executor, so it completes only after the delayed dispatch.
        final zzae<S> outputFuture = com.google.android.libraries.maps.jj.zzf.zza(future, new zzj(
            zzc.this, request, callbackInfo, headers, callback,
            executor, attemptState), zza);

        // The id returned by the scheduler goes to zzl, the callback attached to the pending
        // future.
        String requestId =
            this.zzc.zza(new zzi(
                future), headers.zzc.zzb);

        zza(future, new zzl(
            zzc.this, requestId, request, callbackInfo, callback,
            attemptState), executor);
        return outputFuture;
      } else {
        return zza(request, callbackInfo, headers,
            callback, executor, attemptState);
      }
    }

    /**
     * Handles a failed request: logs its stats and reports the error to the callback.
     */
    private <Q extends zzcd, S extends zzcd> void zza(
        Throwable t, Q request, com.google.android.libraries.maps.fi.zzp callbackInfo, int attempts,
        com.google.android.libraries.maps.ey.zze<Q, S> callback, com.google.android.libraries.maps.ey.zzh attemptState) {
      // The original throwable is kept for the error conversion below, since t is walked down the
      // cause chain.
      Throwable original = t;
      // Rethrow the first runtime exception in the cause chain, unless it was caused by a
      // SecurityException.
      while (!(t instanceof RuntimeException) || t instanceof CancellationException) {
        // For example, an ExecutionException wrapping an IllegalStateException stops at the
        // IllegalStateException, which is then rethrown; a chain with no runtime cause ends at its
        // last cause and falls through to error reporting.
        if (t.getCause() == null) {
          break;
        }
        t = t.getCause();
      }

      if (t instanceof RuntimeException && !(t instanceof CancellationException)) {
        if (t.getCause() instanceof SecurityException) {
          // A runtime exception caused by SecurityException is not rethrown: zzo.zza() is called
          // and the failure is reported like any other.
          com.google.android.libraries.maps.fu.zzo.zza();
        } else {
          throw (RuntimeException) t;
        }
      }

      attemptState.zza(this.zza);
      callbackInfo.zza();
      // Converted from the original throwable, not the unwrapped one, so the callback sees the
      // outermost error.
      com.google.android.libraries.maps.ey.zzo outputError = com.google.android.libraries.maps.ey.zzo.zza(original);
      if (outputError.zzp == null) {
        // Always provide the last attempt state if none is present.
        final String lastAttemptStateString = String.valueOf(attemptState.zzc());
        // Capacity 20 is the length of the "last attempt state: " prefix, so only the state text
        // adds to it.
        final StringBuilder builder =
            new StringBuilder(20 + String.valueOf(lastAttemptStateString).length());
        builder.append("last attempt state: ");
        builder.append(lastAttemptStateString);
        outputError = outputError.zza(builder.toString());
      }
      // A token error makes zzf_2.zzd run before stats are logged and the callback is called.
      if (outputError.zzo.equals(com.google.android.libraries.maps.eq.zzh.INVALID_GAIA_AUTH_TOKEN)) {
        this.zzf_2.zzd();
      }
      // Duration is the attempt state's zzb minus its zza; for example 1500 and 1200 give 300, in
      // whatever unit the clock reports.
      long duration = attemptState.zzb - attemptState.zza;
      // Stats are logged whether or not a callback exists; a null callback means the error is only
      // recorded here.
      zza(request, duration, outputError.zza(), attempts);
      if (callback != null) {
        // Call back with the appropriate error.
        final com.google.android.libraries.maps.ey.zzi responseBuilder =
            new com.google.android.libraries.maps.ey.zzi<>();
        responseBuilder.zza = request;
        // The response carries the request, the attempt count and the attempt state, and is passed
        // with the error.
        final com.google.android.libraries.maps.ey.zzi attemptsBuilder = responseBuilder.zza(attempts);
        attemptsBuilder.zzb = attemptState;
        callback.zza(attemptsBuilder.zza(), outputError);
      }
    }

    /**
     * Looks up the stats handles defined for the request type.
     */
    <Q extends zzcd> void zza(Q request, long duration,
                              zzam result, int attempts) {
      // Each handle lookup is keyed by request class and may return null, in which case that stat
      // is skipped.
      final zzx providerHandle = com.google.android.libraries.maps.go.zzak.zzb(request.getClass());
      if (providerHandle != null) {
        this.zzi.zza(providerHandle);
      }
      // The parser handle is touched only for SUCCESS results.
      if (result.equals(zzam.SUCCESS)) {
        final zzx parserHandle = com.google.android.libraries.maps.go.zzak.zzc(request.getClass());
        if (parserHandle != null) {
          this.zzi.zza(parserHandle);
        }
      }

      final zzy durationHandle = com.google.android.libraries.maps.go.zzak.zze(request.getClass());
      if (durationHandle != null) {
        final com.google.android.libraries.maps.gm.zze durationStats =
            (com.google.android.libraries.maps.gm.zze) this.zzi.zza(
                (com.google.android.libraries.maps.go.zzaa) durationHandle);
        int resultCode = result.zzy;
      }

      final zzy attemptsHandle = com.google.android.libraries.maps.go.zzak.zza(request.getClass());
      if (attemptsHandle != null) {
        this.zzi.zza((com.google.android.libraries.maps.go.zzaa) attemptsHandle);
      }

      if (durationHandle == null || attemptsHandle == null || providerHandle == null) {
        // Some stats are not defined for this request type.
        request.getClass();
      }
    }

  /**
   * Adds the callback to the future, run on the given executor. Nothing is added when the
   * executor is {@code null}.
   */
  private static <S> void zza(
      final zzae<S> future,
      final com.google.android.libraries.maps.jj.zzx<S> callback,
      final Executor executor) {
    // Every caller in this class passes through its own executor argument, so a null executor on
    // the public entry leaves all returned futures without these callbacks.
    if (executor != null) {
      com.google.android.libraries.maps.jj.zzw.zza(future, callback, executor);
    }
  }

  /**
   * Static entry that forwards to the private failure handler, giving code outside this instance's
   * private scope a way to report a failure.
   */
  static void access$16900(zzc dispatcher, Throwable t, zzcd request,
      com.google.android.libraries.maps.fi.zzp callbackInfo, int attempts,
      com.google.android.libraries.maps.ey.zze callback,
      com.google.android.libraries.maps.ey.zzh attemptState) {
    dispatcher.zza(t, request, callbackInfo, attempts, callback, attemptState);
  }
}
