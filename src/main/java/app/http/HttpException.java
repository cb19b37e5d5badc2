/*
 * Unchecked exception for HTTP failures; built from a Retrofit Response, its message reads like
 * "HTTP 404: Not Found".
 */
package app.http;

import retrofit2.Response;

public final class HttpException extends RuntimeException {
  public HttpException() {
    super();
  }

  public HttpException(Response<?> response) {
    super("HTTP " + response.code() + ": " + response.message());
  }
}
