/*
 * Adapts java.io streams, files, NIO paths, sockets and class loaders to the Source, Sink and
 * FileSystem types, and wraps existing sources and sinks with MAC, digest or cipher layers. Each
 * socket adapter creates one SocketTimeout and gives it to both the raw stream adapter and the
 * buffered wrapper. Plain stream adapters use a new Timeout, and File.source uses Timeout.NONE.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac

fun hashingSink(sink: Sink, mac: Mac): HashingSink = HashingSink(sink, mac)

fun hashingSource(source: Source, mac: Mac): HashingSource = HashingSource(source, mac)

/**
 * Both buffers get the same maxBufferSize. The two ends take the buffers in opposite order, so
 * each end's first buffer is the other end's second.
 */
fun inMemorySocketPair(maxBufferSize: Long): Array<StreamingResponse> {
    val buffer1 = PipeBuffer(maxBufferSize)
    val buffer2 = PipeBuffer(maxBufferSize)
    return arrayOf<StreamingResponse>(PipeEnd(buffer1, buffer2), PipeEnd(buffer2, buffer1))
}

fun InputStream.source(): Source = StreamSource(this, Timeout())

fun OutputStream.sink(): Sink = SocketSink(this, Timeout())

/**
 * With append false an existing file is overwritten. File.sink() passes false, while appendingSink
 * opens the file with append true.
 */
@Throws(FileNotFoundException::class)
fun File.sink(append: Boolean): Sink = FileOutputStream(this, append).sink()

@Throws(FileNotFoundException::class)
fun File.sink(): Sink = sink(false)

@Throws(FileNotFoundException::class)
fun File.appendingSink(): Sink = FileOutputStream(this, true).sink()

@Throws(FileNotFoundException::class)
fun File.source(): Source = StreamSource(FileInputStream(this), Timeout.NONE)

fun ClassLoader.asResourceFileSystem(): FileSystem = ResourceFileSystem(this, true)

/**
 * Every call builds a new SocketTimeout, so two sinks on one socket do not share it.
 */
@Throws(IOException::class)
fun Socket.sink(): Sink {
    val timeout = SocketTimeout(this)
    val sink = SocketSink(getOutputStream(), timeout)
    return RealBufferedSink(timeout, sink)
}

@Throws(IOException::class)
fun Socket.source(): Source {
    val timeout = SocketTimeout(this)
    val source = StreamSource(getInputStream(), timeout)
    return RealBufferedSource(timeout, source)
}

/**
 * The given sink or source is buffered before the cipher layer wraps it.
 */
fun cipherSink(sink: Sink, cipher: Cipher): CipherSink = CipherSink(sink.buffer(), cipher)

fun cipherSource(source: Source, cipher: Cipher): CipherSource = CipherSource(source.buffer(), cipher)

fun Socket.socket(): StreamingResponse = SocketIo(this)

/**
 * With no options, Files.newOutputStream creates the file or truncates an existing one.
 */
@Throws(IOException::class)
fun Path.sink(vararg options: OpenOption): Sink {
    val outputStream = Files.newOutputStream(this, *options)
    return outputStream.sink()
}

@Throws(IOException::class)
fun Path.source(vararg options: OpenOption): Source {
    val inputStream = Files.newInputStream(this, *options)
    return inputStream.source()
}

fun hashingSink(sink: Sink, digest: MessageDigest): HashingSink = HashingSink(sink, digest)

fun hashingSource(source: Source, digest: MessageDigest): HashingSource = HashingSource(source, digest)
